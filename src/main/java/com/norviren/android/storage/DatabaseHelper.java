/*
 * Opens the SQLite database behind RecordStore, taking its name and SQL statements from a
 * three-entry string table built once when the class loads. onCreate runs strings[2]; onUpgrade
 * runs strings[1] and then onCreate, and when NorvirenLogger.countUpgrades is set it adds one to
 * RecordStore.upgradeCount, which FileStore and RecordStore read.
 */
package com.norviren.android.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norviren.android.NorvirenLogger;

/**
 * 数据库帮助类
 * 管理数据库的创建和版本升级
 */
class DatabaseHelper extends SQLiteOpenHelper {

    private static final String[] strings;

    /**
     * 解码内置字符串表
     */
    static {
        String[] decoded = new String[3];
        int[] key = {94, 53, 32, 63, 4, 59, 105};
        String packed = "";
        int length = 6;
        int start = 0;
        int index = 0;
        // Each pass XORs one segment with key[j % 7]; the char just past a segment gives the next
        // length, e.g. a segment at 0..5 followed by a char of value 9 makes the next segment
        // 7..15.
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
            } else {
                break;
            }
        }
        strings = decoded;
    }

    DatabaseHelper(Context context) {
        super(context, strings[0], null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(strings[2]);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Read before the statements run, so the stored value is one more than the value at entry.
        int count = RecordStore.upgradeCount;
        db.execSQL(strings[1]);
        onCreate(db);
        if (NorvirenLogger.countUpgrades) {
            RecordStore.upgradeCount = count + 1;
        }
    }
}
