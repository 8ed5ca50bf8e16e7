/*
 * SQLite helper for inapp.db, reached through a singleton created on first use from
 * MyApp.instance. Two tables with the same shape are created, but every query and write here uses
 * table_point_color. saveScore counts the rows and then either inserts a new one or overwrites the
 * lowest row when the new score is higher, keeping the table at ten rows or fewer. getAllScores
 * and getTopScore read that table sorted by point. Read errors are printed and become empty
 * results instead of exceptions.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.caldelix.visualizer.volumebooster.MyApp;

import java.util.ArrayList;
import java.util.List;

public class ScoreDatabase extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "inapp.db";
    private static final int DATABASE_VERSION = 1;
    /**
     * Created on the first getInstance call, so MyApp.instance must already be set by then.
     */
    private static ScoreDatabase instance;

    public ScoreDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static ScoreDatabase getInstance() {
        if (instance == null) {
            instance = new ScoreDatabase(MyApp.instance);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both tables share one schema: an autoincrement _id, then point and time declared LONG
        // and read back with getLong.
        db.execSQL("CREATE TABLE IF NOT EXISTS table_point_2048" + "(" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT, " + "point LONG, " +
            "time LONG" + ")");
        db.execSQL("CREATE TABLE IF NOT EXISTS table_point_color" + "(" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT, " + "point LONG, " +
            "time LONG" + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops both tables and recreates them empty, which discards every
        // saved score.
        if (oldVersion != newVersion) {
            db.execSQL("DROP TABLE IF EXISTS table_point_2048");
            db.execSQL("DROP TABLE IF EXISTS table_point_color");
            onCreate(db);
        }
    }

    public List<ScoreRecord> getAllScores() {
        List<ScoreRecord> records = new ArrayList<>();
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = null;

        try {
            // Highest score first, so the list is already in rank order; _id is not read into
            // these records.
            cursor = database.rawQuery(
                "SELECT * FROM table_point_color ORDER BY point DESC", null);
            // On an empty table moveToFirst returns false and the list stays empty; an exception
            // returns whatever rows were read before it.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ScoreRecord record = new ScoreRecord();
                    record.point = cursor.getLong(
                        cursor.getColumnIndex("point"));
                    record.time = cursor.getLong(cursor.getColumnIndex("time"));
                    records.add(record);
                } while (cursor.moveToNext());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return records;
    }

    private ScoreRecord getLowestScore() {
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = null;

        try {
            // Ascending order with LIMIT 1 gives the smallest point. _id is read as well so
            // saveScore can overwrite exactly that row; when points tie, the query does not fix
            // which row is chosen.
            cursor = database.rawQuery(
                "SELECT * FROM table_point_color ORDER BY point ASC LIMIT 1",
                null);
            if (cursor != null && cursor.moveToFirst()) {
                ScoreRecord record = new ScoreRecord();
                record.point = cursor.getLong(cursor.getColumnIndex("point"));
                record.time = cursor.getLong(cursor.getColumnIndex("time"));
                record.id = cursor.getInt(cursor.getColumnIndex("_id"));
                return record;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Null covers both an empty table and a failed query.
        return null;
    }

    public long getTopScore() {
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = null;

        try {
            cursor = database.rawQuery(
                "SELECT * FROM table_point_color ORDER BY point DESC LIMIT 1",
                null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(cursor.getColumnIndex("point"));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Returns 0 for an empty table or a failed query, the same value as a stored score of
        // zero.
        return 0L;
    }

    private int getScoreCount() {
        int count = 0;

        try {
            // Counts by loading every row. On failure the count stays 0, which sends saveScore
            // down its insert branch.
            Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT  * FROM table_point_color", null);
            count = cursor.getCount();
            cursor.close();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return count;
    }

    // Keeps at most ten scores; once full, a higher score replaces the lowest one.
    public void saveScore(ScoreRecord score) {
        try {
            // Example: with ten rows whose lowest point is 120, a score of 150 overwrites that row
            // with 150 and the new time, while a score of 120 or less is dropped. The table stays
            // at ten rows either way.
            if (getScoreCount() >= 10) {
                ScoreRecord lowest = getLowestScore();
                System.out.println("minPoint = " + lowest.point);
                if (lowest != null && score.point > lowest.point) {
                    SQLiteDatabase database = getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("point", score.point);
                    values.put("time", score.time);
                    database.update("table_point_color", values,
                        "_id = ?", new String[]{ String.valueOf(lowest.id) });
                }
            } else {
                SQLiteDatabase database = getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("point", score.point);
                values.put("time", score.time);
                database.insert("table_point_color", null, values);
                database.close();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
