package com.norviren.android.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtils {

    private static final String nullDateMessage;

    static {
        // decode the message string
        char[] chars = "".toCharArray();
        int i = 0;
        while (i < chars.length) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 84;
                    break;
                case 1:
                    key = 30;
                    break;
                case 2:
                    key = 54;
                    break;
                case 3:
                    key = 12;
                    break;
                case 4:
                    key = 52;
                    break;
                case 5:
                    key = 113;
                    break;
                default:
                    key = 65;
                    break;
            }
            chars[i] = (char) (key ^ chars[i]);
            i++;
        }
        nullDateMessage = new String(chars).intern();
    }

    private static Date addField(Date date, int field, int amount) {
        if (date == null) {
            throw new IllegalArgumentException(nullDateMessage);
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(field, amount);
        return c.getTime();
    }

    /**
     * Adds a number of days to a date.  This method does not alter the date
     * argument.
     *
     * @param date the Date
     * @param amount the amount
     * @return new instance of Date with given amount
     */
    public static Date addDays(final Date date, final int amount) {
        return addField(date, Calendar.DAY_OF_MONTH, amount);
    }

    /**
     * Adds a number of hours to a date.  This method does not alter the date
     * argument.
     *
     * @param date the Date
     * @param amount the amount
     * @return new instance of Date with given amount
     */
    public static Date addHours(final Date date, final int amount) {
        return addField(date, Calendar.HOUR_OF_DAY, amount);
    }

    /**
     * Adds a number of milliseconds to a date.  This method does not alter the date
     * argument.
     *
     * @param date the Date
     * @param amount the amount
     * @return new instance of Date with given amount
     */
    public static Date addMilliseconds(final Date date, final int amount) {
        return addField(date, Calendar.MILLISECOND, amount);
    }

    /**
     * Adds a number of minutes to a date.  This method does not alter the date
     * argument.
     *
     * @param date the Date
     * @param amount the amount
     * @return new instance of Date with given amount
     */
    public static Date addMinutes(final Date date, final int amount) {
        return addField(date, Calendar.MINUTE, amount);
    }

    /**
     * Adds a number of months to a date.  This method does not alter the date
     * argument.
     *
     * @param date the Date
     * @param amount the amount
     * @return new instance of Date with given amount
     */
    public static Date addMonths(final Date date, final int amount) {
        return addField(date, Calendar.MONTH, amount);
    }

    /**
     * Adds a number of seconds to a date.  This method does not alter the date
     * argument.
     *
     * @param date the Date
     * @param amount the amount
     * @return new instance of Date with given amount
     */
    public static Date addSeconds(final Date date, final int amount) {
        return addField(date, Calendar.SECOND, amount);
    }

    /**
     * Adds a number of weeks to a date.  This method does not alter the date
     * argument.
     *
     * @param date the Date
     * @param amount the amount
     * @return new instance of Date with given amount
     */
    public static Date addWeeks(final Date date, final int amount) {
        return addField(date, Calendar.WEEK_OF_YEAR, amount);
    }

    /**
     * Adds a number of years to a date.  This method does not alter the date
     * argument.
     *
     * @param date the Date
     * @param amount the amount
     * @return new instance of Date with given amount
     */
    public static Date addYears(final Date date, final int amount) {
        return addField(date, Calendar.YEAR, amount);
    }

    /** Sorts as text in time order, and a day's dates share the "yyyy-MM-dd" prefix. */
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static String dateToStr(final Date date) {
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(date);
    }

    public static Date strToDate(final String text) {
        try {
            return new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Shifts a UTC time in milliseconds by this device's time zone offset at that time. */
    public static long convertToLocalTime(final long utcMillis) {
        return utcMillis + TimeZone.getDefault().getOffset(utcMillis);
    }
}
