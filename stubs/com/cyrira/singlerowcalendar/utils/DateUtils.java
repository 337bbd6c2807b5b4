// Replacement for SingleRowCalendar's DateUtils: lists of days around today and their names.
package com.cyrira.singlerowcalendar.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DateUtils {
    private DateUtils() {
    }

    /**
     * The count days after today, tomorrow first, at the current time of day.
     */
    public static List<Date> getFutureDates(int count) {
        List<Date> dates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < count; i++) {
            calendar.add(Calendar.DATE, 1);
            dates.add(calendar.getTime());
        }
        return dates;
    }

    /**
     * The past days, then today when included, then the future days, in calendar order.
     */
    public static List<Date> getDates(int pastDays, int futureDays, boolean includeCurrentDate) {
        List<Date> dates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -Math.max(pastDays, 0));
        for (int i = 0; i < pastDays; i++) {
            dates.add(calendar.getTime());
            calendar.add(Calendar.DATE, 1);
        }
        if (includeCurrentDate) {
            dates.add(new Date());
        }
        dates.addAll(getFutureDates(futureDays));
        return dates;
    }

    /** For example "Mon". */
    public static String getDay3LettersName(Date date) {
        return new SimpleDateFormat("EEE", Locale.getDefault()).format(date);
    }

    /** For example "Monday". */
    public static String getDayName(Date date) {
        return new SimpleDateFormat("EEEE", Locale.getDefault()).format(date);
    }

    /** The day of the month with two digits, for example "07". */
    public static String getDayNumber(Date date) {
        return new SimpleDateFormat("dd", Locale.getDefault()).format(date);
    }
}
