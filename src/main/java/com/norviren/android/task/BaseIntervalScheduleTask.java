/*
 * Runs a task on every Nth call of execute. A per-task call counter and an interval are kept in
 * the default SharedPreferences. execute increments the counter and calls doTask when canDoTask
 * finds the count a multiple of getInterval, and otherwise calls onNotYet. doFirst makes the first
 * call, while the stored count is still 0, run doTask at once. The debug value comes from
 * BaseDateTimeScheduleTask.debugCount, read at construction and on each execute.
 */
package com.norviren.android.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.norviren.android.NorvirenLogger;

public abstract class BaseIntervalScheduleTask {
    /**
     * Entry 0 is the key saveInterval writes, 1 the counter-key suffix and 2 the key getInterval
     * reads.
     */
    private static final String[] strings;

    // decodes the XOR-scrambled string table, chunk by chunk
    static {
        String[] decoded = new String[3];
        int sourceLength = "".length();
        int offset = -1;
        char chunkLength = '\r';
        int count = 0;
        if ("".isEmpty()) strings = decoded; else
        outer: while (true) {
            int start = offset + 1;
            char[] chars = ""
                    .substring(start, start + chunkLength).toCharArray();
            int charCount = chars.length;
            int index;
            int checkEnd;
            if (charCount <= 1) {
                index = 0;
                checkEnd = 0;
            } else {
                index = 0;
                checkEnd = 1;
            }
            while (true) {
                if (checkEnd == 0) {
                    int position = index;
                    char[] buffer = chars;
                    while (true) {
                        char c = buffer[index];
                        int key;
                        // As in the date-based task, the key repeats every seven positions within
                        // a chunk.
                        switch (position % 7) {
                            case 0:
                                key = 102;
                                break;
                            case 1:
                                key = 54;
                                break;
                            case 2:
                                key = 42;
                                break;
                            case 3:
                                key = 90;
                                break;
                            case 4:
                                key = 48;
                                break;
                            case 5:
                                key = 54;
                                break;
                            default:
                                key = 104;
                                break;
                        }
                        buffer[index] = (char) (key ^ c);
                        index = position + 1;
                        if (charCount != 0) {
                            break;
                        }
                        buffer = chars;
                        position = index;
                        index = charCount;
                    }
                    checkEnd = 1;
                    continue;
                }
                if (charCount <= index) {
                    String value = new String(chars).intern();
                    int next = count + 1;
                    decoded[count] = value;
                    offset = chunkLength + start;
                    if (offset < sourceLength) {
                        chunkLength = ""
                                .charAt(offset);
                        count = next;
                        break;
                    }
                    strings = decoded;
                    break outer;
                }
                checkEnd = 0;
            }
        }
    }

    private Context context;

    private SharedPreferences preferences;

    /**
     * A single editor serves all writes, and each put is committed at once.
     */
    private SharedPreferences.Editor editor;

    /**
     * The key carries no task-name prefix, so every subclass writes the same preference.
     */
    private final String intervalKey = strings[0];

    /**
     * Starts as the bare suffix and becomes per-task once the constructor prepends the upper-cased
     * name, as in "DAILY" plus the suffix.
     */
    private String countKey = strings[1];

    /**
     * Set by doFirst; while false, the first call waits for the counter like any other.
     */
    private boolean runFirst = false;


    public BaseIntervalScheduleTask(Context context, String taskName) {
        // Field initializers have already run, so countKey holds only the suffix at this point.
        this.countKey = taskName.toUpperCase() + countKey;
        int debug = BaseDateTimeScheduleTask.debugCount;
            this.context = context;

            this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
            this.editor = preferences.edit();

        // in debug mode each new task flips the logging switch
        if (debug != 0) {
            NorvirenLogger.loggingEnabled = !NorvirenLogger.loggingEnabled;
        }
    }

    public abstract void doTask();

    protected void resetCounter() {
        this.saveCount(0);
    }

    /**
     * Negative values are stored as 0; for example, -5 becomes 0.
     */
    protected void saveInterval(int interval) {
        SharedPreferences.Editor edit = this.editor;
        String api1 = strings[0];
        if (interval <= 0) {
            interval = 0;
        }
        edit.putInt(api1, interval).commit();
    }

    protected int loadCount() {
        return this.preferences.getInt(this.countKey, 0);
    }

    /**
     * Writes only when count is positive.
     */
    protected void saveCount(int count) {
        if (count > 0) {
            this.editor.putInt(this.countKey, count).commit();
        }
    }

    /**
     * Reads the stored count, 0 when absent, and writes it plus one, so the first call stores 1.
     */
    protected void incrementCount() {
        this.saveCount(this.loadCount() + 1);
    }

    /**
     * With an interval of 3, counts 3, 6 and 9 pass and 4 does not.
     */
    public boolean canDoTask() {
        boolean canDo = false;
        int interCount = this.loadCount();
        int interSaved = this.getInterval();
        // A non-positive interval, which saveInterval stores as 0, never comes due again.
        if (interSaved > 0 && interCount % interSaved == 0) {
            canDo = true;
        }
        return canDo;
    }

    /**
     * The value is committed to preferences, so it outlives the instance; returns this for
     * chaining.
     */
    public BaseIntervalScheduleTask doEvery(int count) {
        this.saveInterval(count);
        return this;
    }

    public BaseIntervalScheduleTask doFirst() {
        this.runFirst = true;
        return this;
    }

    public void execute() {
        int debug = BaseDateTimeScheduleTask.debugCount;
        // In debug mode the counter is never touched.
        if (debug != 0) {
            if (this.runFirst) {
                this.doTask();
            }
            this.onNotYet();
            return;
        }
        if (this.runFirst) {
            // The shortcut applies only while the stored count is 0; it raises the count to 1 so
            // later calls take the normal path.
            if (this.loadCount() == 0) {
                this.incrementCount();
                this.doTask();
                return;
            }

        }
        int insSaved = this.loadCount();
        if (insSaved >= 2147483647) {
            this.resetCounter();
        }
        // The count rises before the check, so with interval 3 and stored 2 this call makes 3 and
        // runs doTask.
        this.incrementCount();
        boolean canDo = this.canDoTask();
        if (canDo) {
            this.doTask();
            return;
        }

        this.onNotYet();
    }

    public abstract void onNotYet();

    public Context getContext() {
        return this.context;
    }

    /**
     * Returns 0 when the key is absent.
     */
    public int getInterval() {
        return this.preferences.getInt(strings[2], 0);
    }

    public SharedPreferences getPreferences() {
        return this.preferences;
    }
}
