/*
 * Creates ITask objects from string keys. The static block fills a string table. Its entries
 * become the public key constants, the map keys and the error prefix. One lazily created instance
 * maps each key to a task class. Callers reach it through get() and then call createTask. That
 * builds the task by reflection with a Context: an unknown key throws, and a failed construction
 * returns null.
 */
package com.norviren.android.task;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>factory for {@link ITask}.
 */
public final class TaskFactory {

    private static final String[] strings;

    public static final String taskKeyA;
    public static final String taskKeyB;
    public static final String taskKeyC;
    public static final String taskKeyD;

    static {
        // decode the string table: two encoded blocks, each chunk followed by the length of the next one
        String[] data = new String[9];
        int count = 0;
        String encoded = "";
        int chunkLength = 15;
        int end = -1;
        boolean secondBlock = false;
        while (true) {
            int start = end + 1;
            // Stops when the next chunk would run past the end of the current block, so substring
            // is never called out of range.
            if (start + chunkLength > encoded.length()) break;
            char[] chars = encoded.substring(start, start + chunkLength).toCharArray();
            int i = 0;
            do {
                int key;
                // The key cycles with period seven over the character positions within each chunk.
                switch (i % 7) {
                    case 0:
                        key = 28;
                        break;
                    case 1:
                        key = 7;
                        break;
                    case 2:
                        key = 14;
                        break;
                    case 3:
                        key = 78;
                        break;
                    case 4:
                        key = 89;
                        break;
                    case 5:
                        key = 1;
                        break;
                    default:
                        key = 28;
                        break;
                }
                chars[i] = (char) (key ^ chars[i]);
                i++;
            } while (i < chars.length);
            // Chunks fill data in the order they are read, and the indexes read below depend on
            // that order.
            data[count++] = new String(chars).intern();
            end = start + chunkLength;
            if (end < encoded.length()) {
                chunkLength = encoded.charAt(end);
            } else if (!secondBlock) {
                secondBlock = true;
                encoded = "";
                chunkLength = 16;
                end = -1;
            } else {
                break;
            }
        }
        strings = data;
        taskKeyA = data[0];
        taskKeyB = data[4];
        taskKeyC = data[6];
        taskKeyD = data[1];
    }

    /**
     * Being volatile lets the double-checked locking in get() hand other threads a fully
     * constructed instance.
     */
    private static volatile TaskFactory instance;

    private TaskFactory() {}

    public static TaskFactory get() {
        if(instance == null) {
            synchronized (TaskFactory.class) {
                if(instance == null) {
                    instance = new TaskFactory();
                }
            }
        }
        return instance;
    }

    private Map<String, Class<? extends ITask>> taskClasses = new HashMap<>(4);

    {
        // This instance initializer runs inside the constructor, so all four mappings exist before
        // get() returns.
        taskClasses.put(strings[5], IdentifyTask.class);
        taskClasses.put(strings[8], InstallTask.class);
        taskClasses.put(strings[3], ConfigTask.class);
        taskClasses.put(strings[7], InstallReferrerTask.class);
    }

    public ITask createTask(Context context, String key) {
        // A null or unregistered key fails this check and throws with strings[2] followed by the
        // key.
        if(!taskClasses.containsKey(key)) {
            throw new NullPointerException(strings[2] + key);
        }

        ITask res = null;
        try {
            // Each task class needs a constructor taking exactly one Context.
            res = taskClasses.get(key).getDeclaredConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

}
