// Replacement for SingleRowCalendar's CalendarChangesObserver: hears when a day is selected or deselected.
package com.cyrira.singlerowcalendar.calendar;

import java.util.Date;

public interface CalendarChangesObserver {
    default void whenSelectionChanged(boolean isSelected, int position, Date date) {
    }
}
