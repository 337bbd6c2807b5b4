/*
 * Maps each SingleRowCalendar attribute name to a position in the SingleRowCalendar attribute id
 * array, so styled attribute results can be read by index.
 */
package com.cyrira.singlerowcalendar;

public final class R$styleable {
    /**
     * The constants run from 0 to 6, one for each of the seven array entries.
     */
    public static final int SingleRowCalendar_deselection = 0;
    public static final int SingleRowCalendar_futureDaysCount = 1;
    public static final int SingleRowCalendar_includeCurrentDate = 2;
    public static final int SingleRowCalendar_initialPositionIndex = 3;
    public static final int SingleRowCalendar_longPress = 4;
    public static final int SingleRowCalendar_multiSelection = 5;
    public static final int SingleRowCalendar_pastDaysCount = 6;
    /**
     * The entry order must match the index constants above; for example, entry 3 is the id for
     * SingleRowCalendar_initialPositionIndex.
     */
    public static final int[] SingleRowCalendar = {2130968932, 2130969064, 2130969112, 2130969122, 2130969271, 2130969429, 2130969506};
}
