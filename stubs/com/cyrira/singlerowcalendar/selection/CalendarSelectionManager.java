// Replacement for SingleRowCalendar's CalendarSelectionManager: decides which days may be selected.
package com.cyrira.singlerowcalendar.selection;

import java.util.Date;

public interface CalendarSelectionManager {
    boolean canBeItemSelected(int position, Date date);
}
