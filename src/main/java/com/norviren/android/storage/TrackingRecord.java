package com.norviren.android.storage;

import android.content.ContentValues;
import android.text.TextUtils;

import com.norviren.android.utils.DateUtils;

import java.sql.Timestamp;
import java.util.Date;

public class TrackingRecord {

    private static final String[] DECODED_STRINGS;
    public static final String TABLE_NAME;
    public static final String KEY_COLUMN;
    public static final String VALUE_COLUMN;
    public static final String COUNT_COLUMN;
    public static final String ID_COLUMN;
    public static final String TIMESTAMP_COLUMN;

    // decodes the obfuscated string table, read from two sources one after the other
    static {
        String[] decoded = new String[11];
        String source = "";
        int sourceLength = "".length();
        char chunkLength = '\b';
        int position = -1;
        int count = 0;
        boolean secondSource = false;
        while (true) {
            int start = position + 1;
            if (start + chunkLength > source.length()) break;
            char[] ac = source.substring(start, start + chunkLength).toCharArray();
            int k = 0;
            do {
                int mask;
                switch (k % 7) {
                    case 0:
                        mask = 64;
                        break;
                    case 1:
                        mask = 14;
                        break;
                    case 2:
                        mask = 41;
                        break;
                    case 3:
                        mask = 25;
                        break;
                    case 5:
                        mask = 3;
                        break;
                    default:
                        mask = 11;
                        break;
                }
                ac[k] = (char) (ac[k] ^ mask);
                k++;
            } while (k < ac.length);
            decoded[count++] = new String(ac).intern();
            position = start + chunkLength;
            if (position >= sourceLength) {
                if (secondSource) {
                    break;
                }
                sourceLength = "".length();
                source = "";
                position = -1;
                chunkLength = '\u0002';
                secondSource = true;
                continue;
            }
            chunkLength = source.charAt(position);
        }
        DECODED_STRINGS = decoded;
        TABLE_NAME = decoded[5];
        KEY_COLUMN = decoded[9];
        VALUE_COLUMN = decoded[1];
        COUNT_COLUMN = decoded[10];
        ID_COLUMN = decoded[8];
        TIMESTAMP_COLUMN = decoded[3];
    }

    private String name;
    private String value;
    private String dateText;
    private Integer count;

    public TrackingRecord() {
    }

    public TrackingRecord(String name, String value, Date date, Integer count) {
        this.name = name;
        this.value = value;
        this.dateText = DateUtils.dateToStr(date);
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDate(Date date) {
        this.dateText = DateUtils.dateToStr(date);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Date getDate() {
        return DateUtils.strToDate(dateText);
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }

    public Integer getCount() {
        return count;
    }

    public ContentValues toContentValues() {
        ContentValues cv = new ContentValues();
        if (TextUtils.isEmpty(name)) {
            throw new NullPointerException(DECODED_STRINGS[6]);
        }
        cv.put(DECODED_STRINGS[4], name);
        cv.put(DECODED_STRINGS[7], value);
        if (TextUtils.isEmpty(dateText)) {
            Timestamp timestamp = new Timestamp(new Date().getTime());
            cv.put(TIMESTAMP_COLUMN, timestamp.toString());
        } else {
            cv.put(DECODED_STRINGS[0], dateText);
        }
        cv.put(DECODED_STRINGS[2], count);
        return cv;
    }
}
