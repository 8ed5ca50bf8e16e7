/*
 * Schedules a recurring task by wall-clock time. schedule() records an interval and a Calendar
 * unit; nextTime() adds that interval to the current moment and commits the result to the default
 * SharedPreferences under the task's key. execute() then compares the clock with that stored value
 * to call onDue or onNotDue. scheduleNextTime chains these steps and hands the stored time to
 * AlarmScheduler, so a supported unit must be set before nextTime runs, or computeNextTime throws.
 * The static debugCount is also read by BaseIntervalScheduleTask to choose its debug paths.
 */
package com.norviren.android.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.norviren.android.NorvirenLogger;
import com.norviren.android.broadcast.AlarmScheduler;
import com.norviren.android.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public abstract class BaseDateTimeScheduleTask extends BaseTask {
    /**
     * Shared by every instance, and read by BaseIntervalScheduleTask. Each constructor call
     * increments it while NorvirenLogger.loggingEnabled is set. Any non-zero value sends execute
     * straight to onNotDue.
     */
    public static int debugCount;

    /**
     * Holds three entries filled by the static block: index 0 is the preference-key suffix, 1 the
     * date pattern and 2 the message thrown for an unsupported unit.
     */
    private static final String[] strings;

    /**
     * Both interval and unit stay 0 until schedule() sets them, and 0 matches none of the units
     * computeNextTime accepts.
     */
    private int interval;

    private int unit;

    private String taskName;

    /**
     * Used only by getNextTimeFormatted.
     */
    private SimpleDateFormat dateFormat;


    private SharedPreferences preferences;

    // decodes the XOR-scrambled string table, chunk by chunk
    static {
        String[] decoded = new String[3];
        int sourceLength = ""
                .length();
        int offset = -1;
        char chunkLength = '\n';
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
                        // The key cycles with period seven over a character's position within its
                        // chunk, so positions 0 and 7 share a key, and XOR with the same key twice
                        // gives back the input.
                        switch (position % 7) {
                            case 0:
                                key = 8;
                                break;
                            case 1:
                                key = 69;
                                break;
                            case 2:
                                key = 107;
                                break;
                            case 3:
                                key = 66;
                                break;
                            case 4:
                                key = 111;
                                break;
                            case 5:
                                key = 23;
                                break;
                            default:
                                key = 9;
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
                // Once every character of a chunk has been processed, the chunk is interned into
                // the next slot and offset moves past it. The character found at offset gives the
                // next chunk's length, and reaching sourceLength ends the loop.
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

    public BaseDateTimeScheduleTask(Context context, String taskName) {
        super(context);
        this.taskName = strings[0];
        this.dateFormat = new SimpleDateFormat(strings[1]);
        int debug = debugCount;
        this.context = context;
        // Here the field still holds the strings[0] suffix, so the key becomes the upper-cased
        // name followed by that suffix; "backup" gives "BACKUP" plus the suffix.
        this.taskName = taskName.toUpperCase() + this.taskName;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (NorvirenLogger.loggingEnabled) {
            debug++;
            debugCount = debug;
        }
    }

    /**
     * Adds interval units of the chosen Calendar field to the current moment; for example, unit
     * Calendar.HOUR with interval 3 at 10:00 gives 13:00.
     */
    private Date computeNextTime() {
        Date date = new Date();
        switch (this.unit) {
            case Calendar.DAY_OF_MONTH: {
                return DateUtils.addDays(date, this.interval);
            }
            case Calendar.HOUR: {
                return DateUtils.addHours(date, this.interval);
            }
            case Calendar.MINUTE: {
                return DateUtils.addMinutes(date, this.interval);
            }
            case Calendar.SECOND: {
                return DateUtils.addSeconds(date, this.interval);
            }
            default: {
                throw new RuntimeException(strings[2]);
            }
        }
    }

    protected abstract void onDue();

    protected abstract void onNotDue();

    /**
     * While debugCount is 0, isOnTime picks between onDue and onNotDue.
     */
    public void execute() {
        if (BaseDateTimeScheduleTask.debugCount != 0) {
            this.onNotDue();
        } else {
            if (this.isOnTime()) {
                this.onDue();
                return;
            }
            this.onNotDue();
        }
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * When nothing is stored for the key, the current time is returned.
     */
    public Date getNextTime() {
        return new Date(this.preferences.getLong(this.taskName, new Date().getTime()));
    }

    public String getNextTimeFormatted()
    {
        return dateFormat.format(this.getNextTime());
    }

    public SharedPreferences getPreferences() {
        return this.preferences;
    }

    public String getTaskName() {
        return this.taskName;
    }

    /**
     * With debugCount at 0 the result is true once now reaches the stored time. For example,
     * stored 1000 and now 1000 gives comparison 0, mapped to 1, so true. A missing key reads as 0,
     * so an unscheduled task counts as due.
     */
    public boolean isOnTime() {
        int debug = BaseDateTimeScheduleTask.debugCount;
        long now = new Date().getTime();
        long next = this.preferences.getLong(this.taskName, 0L);
        int comparison = now < next ? -1 : (now == next ? 0 : 1);
        if (debug == 0) {
            comparison = comparison >= 0 ? 1 : 0;
        }
        return (comparison & 1) != 0;
    }

    /**
     * Needs schedule() first, since computeNextTime reads its interval and unit; commit writes
     * synchronously before returning.
     */
    public void nextTime() {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putLong(this.taskName, this.computeNextTime().getTime()).commit();
    }

    /** Stores the next run time and puts the run on the scheduler, with the given extras. */
    protected void scheduleNextTime(int interval, int units, Bundle extras) {
        // schedule must come before nextTime; the alarm then gets the time just committed, read
        // back through getNextTime.
        schedule(interval, units).nextTime();
        AlarmScheduler.schedule(getTaskName(), getNextTime(), extras);
    }

    /**
     * Only keeps the values in memory, where nothing is persisted until nextTime runs; returns
     * this so nextTime can be chained.
     */
    public BaseDateTimeScheduleTask schedule(int interval, int units) {
        this.interval = interval;
        this.unit = units;
        return this;
    }
}
