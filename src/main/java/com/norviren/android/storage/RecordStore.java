/*
 * Stores tracking records in the SQLite database opened by DatabaseHelper and reads them back as
 * TrackingRecord lists. One instance, built from the first Context passed in, owns the helper;
 * each method gets a database, runs one statement made from the decoded string table plus an id or
 * date text, and closes the database. While the shared upgradeCount is 0 the queries fill their
 * lists and deleteById deletes; otherwise queries return empty lists. Exceptions inside the try
 * blocks become -1, false, 0 or the list built so far; only insert logs them.
 */
package com.norviren.android.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.norviren.android.NorvirenLogger;
import com.norviren.android.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 追踪记录存储管理器
 * 使用SQLite数据库存储埋点数据
 */
public class RecordStore {

  /**
   * DatabaseHelper.onUpgrade adds one to this when NorvirenLogger.countUpgrades is set.
   */
  public static int upgradeCount;

  private static RecordStore instance;

  private DatabaseHelper helper;
  private Context context;

  /**
   * 私有构造函数（单例模式）
   *
   * @param context 应用上下文
   */
  private RecordStore(Context context) {
    this.context = context;
    this.helper = new DatabaseHelper(context);
  }

  /**
   * 获取单例实例
   *
   * @param context 应用上下文
   * @return RecordStore实例
   */
  public static synchronized RecordStore getInstance(Context context) {
    // Later calls ignore their context argument and return the first instance.
    if (instance == null) {
      synchronized (RecordStore.class) {
        instance = new RecordStore(context);
      }
    }
    return instance;
  }

  /**
   * 插入单条追踪记录
   *
   * @param record 追踪记录模型
   * @return 插入行的ID，-1表示失败
   */
  public long insert(TrackingRecord record) {
    // Opened outside the try, so a failure to open the database reaches the caller instead of
    // returning -1.
    SQLiteDatabase db = helper.getWritableDatabase();
    try {
      ContentValues values = record.toContentValues();
      // replace inserts the row or, on a unique-key conflict, substitutes the existing one; it
      // returns the row id, or -1 on error.
      long result = db.replace(strings[6], null, values);
      db.close();
      return result;
    } catch (Exception e) {
      NorvirenLogger.error(e.getMessage(), e);
      return -1L;
    }
  }

  public List<TrackingRecord> queryAll() {

    int j = upgradeCount;
    List<TrackingRecord> list = new ArrayList();

    try {
      String sql = strings[2];

      SQLiteDatabase db = helper.getReadableDatabase();

      Cursor cursor = db.rawQuery(sql, null);
      // A nonzero counter skips reading rows, so the list comes back empty even when the table has
      // rows.
      if (j == 0 && cursor.moveToFirst()) {
        do {
          TrackingRecord trackingRecord = new TrackingRecord();
          trackingRecord
              .setName(cursor.getString(cursor.getColumnIndex(strings[15])));
          trackingRecord
              .setValue(cursor.getString(cursor.getColumnIndex(strings[7])));
          trackingRecord
              .setDateText(
                  cursor.getString(cursor.getColumnIndex(strings[1])));
          trackingRecord
              .setCount(cursor.getInt(cursor.getColumnIndex(strings[4])));

          list.add(trackingRecord);
        } while (cursor.moveToNext());
      }
      cursor.close();
      db.close();
    } catch (Exception e) {
    }
    return list;
  }

  /**
   * 根据ID删除追踪记录
   *
   * @param id 追踪记录ID
   * @return 是否删除成功
   */
  public boolean deleteById(String id) {

    int c = upgradeCount;

    boolean empty = TextUtils.isEmpty(id);
    // With a nonzero counter nothing is deleted, and the result is true only for a null or empty
    // id.
    if (c != 0) {
      return empty;
    }
    if (empty) {
      return false;
    }
    try {
      SQLiteDatabase db = helper.getWritableDatabase();
      // The where clause is strings[9] followed directly by the id text, e.g. strings[9] + "42"
      // for id "42"; no selection arguments are passed.
      int rows = db.delete(
          strings[6],
          strings[9] + id + "",
          null);
      db.close();
      return rows > 0;
    } catch (Exception e) {
    }
    return false;
  }

  /**
   * 查询今日的追踪记录
   *
   * @return 今日记录列表
   */
  public List<TrackingRecord> queryToday() {

    String todayDate = DateUtils.dateToStr(new Date());
    int j = upgradeCount;

    List<TrackingRecord> list = new ArrayList();

    try {
      // Today's date text from DateUtils.dateToStr sits between strings[11] and strings[3], and
      // strings[8] and strings[10] complete the query.
      String sql = strings[11] + todayDate + strings[3] + strings[8] + strings[10];

      SQLiteDatabase db = helper.getReadableDatabase();

      Cursor cursor = db.rawQuery(sql, null);
      if (j == 0 && cursor.moveToFirst()) {
        do {
          TrackingRecord trackingRecord = new TrackingRecord();
          // Unlike queryAll, name, value and count come from strings[12], strings[14] and
          // strings[5]; only the date column strings[1] is shared.
          trackingRecord
              .setName(cursor.getString(cursor.getColumnIndex(strings[12])));
          trackingRecord
              .setValue(cursor.getString(cursor.getColumnIndex(strings[14])));
          trackingRecord
              .setDateText(
                  cursor.getString(cursor.getColumnIndex(strings[1])));
          trackingRecord
              .setCount(cursor.getInt(cursor.getColumnIndex(strings[5])));

          list.add(trackingRecord);
        } while (cursor.moveToNext());
      }
      cursor.close();
      db.close();
    } catch (Exception e) {
    }
    return list;
  }

  /**
   * 按前一天的日期删除追踪记录
   *
   * @return 删除的记录数
   */
  public int deleteExpired() {

    // The cutoff is the date text of now minus one day, appended to strings[13]; this delete
    // targets strings[0], while insert and deleteById use strings[6].
    String expireDate = DateUtils.dateToStr(DateUtils.addDays(new Date(), -1));
    try {
      String whereClause = strings[13] + expireDate + "";
      SQLiteDatabase db = helper.getWritableDatabase();
      int rows = db.delete(strings[0], whereClause, null);
      db.close();
      return rows;
    } catch (Exception e) {
    }
    return 0;
  }

  /**
   * 关闭数据库连接
   */
  public void close() {
    // Closes the helper's database; the next method that asks the helper for a database opens it
    // again.
    helper.close();
  }

  private static final String[] strings;

  /**
   * 解码内置字符串表
   */
  static {
    String[] decoded = new String[16];
    int[] key = {91, 13, 14, 45, 88, 71, 41};
    String packed = "";
    int length = 4;
    int start = 0;
    int index = 0;
    boolean secondPart = false;
    // Same segment scheme as FileStore: segments from the first packed text, then from a second
    // one restarting at length 4, fill the sixteen-entry array in order.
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
        length = 4;
        start = 0;
        secondPart = true;
      } else {
        break;
      }
    }
    strings = decoded;
  }
}
