// Replacement for SingleRowCalendar's CalendarViewManager: gives the layout of a day and fills it.
package com.cyrira.singlerowcalendar.calendar;

import java.util.Date;

public interface CalendarViewManager {
    int setCalendarViewResourceId(int position, Date date, boolean isSelected);

    void bindDataToCalendarView(SingleRowCalendarAdapter.CalendarViewHolder holder, Date date,
                                int position, boolean isSelected);
}
