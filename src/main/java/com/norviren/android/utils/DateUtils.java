package com.norviren.android.utils;

import java.util.Calendar;
import java.util.Date;

public final class DateUtils {

    private static final String nullDateMessage;

    static {
        // decode the message string
        char[] chars = "".toCharArray();
        int i = 0;
        do {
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
        } while (i < chars.length);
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
}
