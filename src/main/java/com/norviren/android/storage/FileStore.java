/*
 * Keeps a string-to-string map in memory and mirrors it to one file on external storage through
 * EncryptedMapFile. The single instance loads the file in its constructor; put writes the whole
 * map back after each change, and getOrDefault reloads it before each lookup. resolveFile finds
 * the file lazily: it needs the storage state to equal strings[1] and, while
 * RecordStore.upgradeCount is 0, creates the strings[0] directory and the strings[2] file inside
 * it. Failures are logged and leave the map as it was.
 */
package com.norviren.android.storage;

import android.os.Environment;
import android.text.TextUtils;

import com.norviren.android.NorvirenLogger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 自定义文件存储
 * 使用单例模式
 */
public class FileStore {

    private static FileStore instance;
    private final String fileName = strings[3];
    /**
     * Each successful load replaces this map wholesale rather than merging into it.
     */
    private Map<String, String> cache = new HashMap<>();
    /**
     * Stays null while resolveFile returns null, so the next load or save tries to resolve it
     * again.
     */
    private File cacheFile;

    /**
     * 私有构造函数
     */
    private FileStore() {
        load();
    }

    /**
     * 获取单例实例
     */
    public static synchronized FileStore getInstance() {
        if (instance == null) {
            synchronized (FileStore.class) {
                instance = new FileStore();
            }
        }
        return instance;
    }

    private void load() {
        try {
            if (cacheFile == null) {
                cacheFile = resolveFile();
            }

            if (cacheFile != null) {
                cache = EncryptedMapFile.readMap(cacheFile);
            }
        } catch (Exception e) {
            NorvirenLogger.error(e.getMessage());
        }
    }

    private void save() {
        try {
            if (cacheFile == null) {
                cacheFile = resolveFile();
            }

            if (cacheFile != null) {
                EncryptedMapFile.writeMap(cacheFile, cache);
            }
        } catch (Exception e) {
            NorvirenLogger.error(e.getMessage());
        }
    }

    private File resolveFile() {
        // Read once at entry; when nonzero, nothing is created and the bare strings[0] path under
        // the external storage root is returned.
        int count = RecordStore.upgradeCount;
        // Returns null unless Environment.getExternalStorageState() equals strings[1].
        if (!matchesStorageState()) {
            return null;
        }

        try {
            File dir = Environment.getExternalStorageDirectory();
            File pathFile = new File(dir, strings[0]);
            if (count == 0) {
                if (!pathFile.exists()) {
                    pathFile.mkdirs();
                }
                pathFile = new File(pathFile, strings[2]);
            }
            if (count == 0 && !pathFile.exists()) {
                pathFile.createNewFile();
            }

            return pathFile;
        } catch (Exception e) {
            NorvirenLogger.error(e.getMessage());
        }
        return null;
    }

    /**
     * 判断外部存储状态是否与预设值一致
     *
     * @return true：一致，false：不一致
     */
    private boolean matchesStorageState() {
        String externalStorageState = Environment.getExternalStorageState();
        return strings[1].equals(externalStorageState);
    }

    /**
     * 获取值
     *
     * @param key   键
     * @return 如果存在，返回对应值，否则返回null
     */
    public String get(String key) {
        return getOrDefault(key, null);
    }

    /**
     * 获取值
     *
     * @param key   键
     * @param defValue 如果不存在如何返回
     * @return 如果存在，返回对应值，否则返回defValue
     */
    public String getOrDefault(String key, String defValue) {
        int count = RecordStore.upgradeCount;

        // An empty map returns defValue whatever the counter; the cache == null test applies only
        // while the counter is 0, since && binds tighter than ||.
        if (count == 0 && cache == null || cache.isEmpty()) {
            return defValue;
        }

        if (count == 0 && TextUtils.isEmpty(key)) {
            return defValue;
        }

        // Reloads from the file before the lookup, after the emptiness check above has already
        // used the previous contents.
        load();

        // Lookup uses the trimmed key while put stores the key as given, e.g. get(" a") looks up
        // "a".
        key = key.trim();
        String value = cache.get(key);
        // With a nonzero counter a missing key yields null instead of defValue.
        if (count == 0 && value == null) {
            return defValue;
        }
        return value;
    }

    /**
     * 存储键值对
     *
     * @param key   键
     * @param value 值
     */
    public void put(String key, Object value) {
        // Null values and null or empty keys are dropped silently; other values are stored as
        // String.valueOf text, e.g. the Integer 5 becomes "5".
        if (value == null || TextUtils.isEmpty(key)) {
            return;
        }

        try {
            // The map changes before saving, so if the write fails the entry stays in memory until
            // the next load replaces the map.
            cache.put(key, String.valueOf(value));
            save();
        } catch (Exception e) {
            NorvirenLogger.error(e.getMessage());
        }
    }

    private static final String[] strings;

    /**
     * 解码内置字符串表
     */
    static {
        String[] decoded = new String[4];
        int[] key = {118, 62, 21, 34, 127, 122, 36};
        String packed = "";
        int length = 32;
        int start = 0;
        int index = 0;
        boolean secondPart = false;
        // Same segment scheme as DatabaseHelper, but once the first packed text is used up it
        // switches once to a second packed text, restarting at length 8 and filling the same
        // array.
        while (true) {
            if (start + length > packed.length()) break;
            char[] chars = packed.substring(start, start + length).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                chars[j] = (char) (chars[j] ^ key[j % 7]);
            }
            decoded[index++] = new String(chars).intern();
            int end = start + length;
            if (end < packed.length()) {
                length = packed.charAt(end);
                start = end + 1;
            } else if (!secondPart) {
                packed = "";
                length = 8;
                start = 0;
                secondPart = true;
            } else {
                break;
            }
        }
        strings = decoded;
    }
}
