package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores equalizer presets in preset_table inside presetstore.db, one row per preset with a name,
 * an icon name, seven band levels and an is_custom value. getInstance hands out one shared helper.
 * savePreset inserts rows, loadPresets reads them all newest first into EqualizerPreset objects,
 * and deletePreset removes one by id. Any upgrade drops the table and recreates it, so stored
 * presets are lost.
 */
public class PresetDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "presetstore.db";
    /**
     * Created on first request and reused after that. The Context from that first call is kept for
     * the life of the instance, and later contexts are ignored.
     */
    private static PresetDatabaseHelper instance;
    private Context context;

    public static PresetDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PresetDatabaseHelper(context);
        }
        return instance;
    }

    private PresetDatabaseHelper(Context context) {
        // Schema version 2 with the default cursor factory. A database stored at a lower version
        // runs onUpgrade when it is first opened.
        super(context, DATABASE_NAME, null, 2);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id INTEGER PRIMARY KEY lets SQLite assign the id, because savePreset never supplies
        // one.
        db.execSQL("CREATE TABLE IF NOT EXISTS preset_table (_id INTEGER PRIMARY KEY," +
                "name TEXT," +
                "icon TEXT," +
                "eq_50hz INTEGER," +
                "eq_130hz INTEGER," +
                "eq_320hz INTEGER," +
                "eq_800hz INTEGER," +
                "eq_2khz INTEGER," +
                "eq_5khz INTEGER," +
                "eq_12p5khz INTEGER," +
                "is_custom INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every row is discarded, and the recreated table starts empty.
        db.execSQL("DROP TABLE IF EXISTS preset_table");
        onCreate(db);
    }

    /**
     * Always inserts and never updates, so saving a preset whose name matches an existing row adds
     * a second row. Band levels 0 to 6 fill the columns from 50 Hz to 12.5 kHz in order, and
     * getSelected goes into is_custom.
     */
    public void savePreset(EqualizerPreset preset) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", preset.getName());
        values.put("icon", preset.getImageName());
        values.put("eq_50hz", preset.getBand0Level());
        values.put("eq_130hz", preset.getBand1Level());
        values.put("eq_320hz", preset.getBand2Level());
        values.put("eq_800hz", preset.getBand3Level());
        values.put("eq_2khz", preset.getBand4Level());
        values.put("eq_5khz", preset.getBand5Level());
        values.put("eq_12p5khz", preset.getBand6Level());
        values.put("is_custom", preset.getSelected());
        db.insert("preset_table", null, values);
    }

    public List<EqualizerPreset> loadPresets() {
        ArrayList<EqualizerPreset> presets = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        try {
            // Descending _id puts the most recently inserted preset first.
            cursor = db.rawQuery("SELECT * FROM preset_table ORDER BY _id DESC", null);
            // moveToFirst is false on an empty table, which leaves the list empty.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    EqualizerPreset preset = new EqualizerPreset();
                    preset.setPresetId(readIntColumn(cursor, "_id"));
                    preset.setName(readStringColumn(cursor, "name"));
                    preset.setImageName(readStringColumn(cursor, "icon"));
                    preset.setBand0Level(readIntColumn(cursor, "eq_50hz"));
                    preset.setBand1Level(readIntColumn(cursor, "eq_130hz"));
                    preset.setBand2Level(readIntColumn(cursor, "eq_320hz"));
                    preset.setBand3Level(readIntColumn(cursor, "eq_800hz"));
                    preset.setBand4Level(readIntColumn(cursor, "eq_2khz"));
                    preset.setBand5Level(readIntColumn(cursor, "eq_5khz"));
                    preset.setBand6Level(readIntColumn(cursor, "eq_12p5khz"));
                    preset.setSelected(readIntColumn(cursor, "is_custom"));
                    presets.add(preset);
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            // Throwables that are not Exceptions still close the cursor before being rethrown.
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return presets;
    }

    public void deletePreset(int presetId) {
        try {
            // Deletes by _id. An id with no matching row removes nothing, and errors are only
            // printed.
            getWritableDatabase().delete("preset_table", "_id = ?", new String[]{String.valueOf(presetId)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int readIntColumn(Cursor cursor, String columnName) {
        // The index is looked up by name on every call. getColumnIndex returns -1 for an unknown
        // column.
        return cursor.getInt(cursor.getColumnIndex(columnName));
    }

    private String readStringColumn(Cursor cursor, String columnName) {
        return cursor.getString(cursor.getColumnIndex(columnName));
    }
}
