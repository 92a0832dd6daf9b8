/*
 * Maps a time, given as epoch milliseconds or as a Calendar, to the string resource id that names
 * its weekday in the device's default time zone.
 */
package com.braredex.melbourne.util;

import com.braredex.sydney.R;

import java.util.Calendar;

public class DayOfWeekUtils {
    /**
     * Slot 0 is padding because Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the
     * field value indexes the array directly.
     */
    private static int[] dayNameResIds={0, R.string.sun_day,R.string.mon_day,R.string.tue_day,R.string.wed_day,R.string.thu_day,R.string.fri_day,R.string.sat_day};
    public static int getDayOfWeek(long time){
        Calendar calendar=Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return getDayOfWeek(calendar);
    }
    public static int getDayOfWeek(Calendar calendar){
        int index=calendar.get(Calendar.DAY_OF_WEEK);
        return dayNameResIds[index];
    }
}
