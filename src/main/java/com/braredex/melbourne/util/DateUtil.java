/*
 * Date helpers built on SimpleDateFormat with Locale.US, so digits and month names do not follow
 * the device language. A new formatter per call means none is shared between threads.
 */
package com.braredex.melbourne.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /** null when text is null or does not match fmt. */
    public static Date parseDateTime(String text, String fmt) {
        try {
            return new SimpleDateFormat(fmt, Locale.US).parse(text);
        } catch (Exception e) {
            return null;
        }
    }

    public static String formatDate(Date date, String fmt) {
        return new SimpleDateFormat(fmt, Locale.US).format(date);
    }

    public static String formatDate(long time, String fmt) {
        return formatDate(new Date(time), fmt);
    }

    /** "2017-05-01 08:30:00" from "yyyy-MM-dd HH:mm:ss" to "MM-dd HH:mm" gives "05-01 08:30". */
    public static String convertFormat(String text, String from, String to) throws ParseException {
        // Unlike parseDateTime, text that does not match from throws ParseException instead of
        // giving null.
        return formatDate(new SimpleDateFormat(from, Locale.US).parse(text), to);
    }

    /** Calendar days from start to end: 23:00 to 01:00 the next day gives 1. */
    public static int daysBetween(Date start, Date end) {
        // Rounding absorbs days that are 23 or 25 hours long around daylight-saving changes: 23
        // hours divided by 24 is about 0.96, which rounds to 1.
        return (int) Math.round((startOfDay(end) - startOfDay(start)) / 86400000.0);
    }

    private static long startOfDay(Date date) {
        // Midnight in the default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** Whole minutes as hours and minutes: 9,000,000 ms gives "2h30m", 45 minutes "45m". */
    public static String formatDuration(long millis) {
        // Leftover seconds are dropped: 59,999 ms gives "0m", and 60 minutes gives "1h0m".
        long minutes = millis / 60000;
        return (minutes >= 60 ? minutes / 60 + "h" : "") + minutes % 60 + "m";
    }
}
