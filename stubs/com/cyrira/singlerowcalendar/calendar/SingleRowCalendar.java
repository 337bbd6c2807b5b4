// Replacement for SingleRowCalendar's SingleRowCalendar: a horizontal row of days of which one or more can be selected.
package com.cyrira.singlerowcalendar.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrira.singlerowcalendar.R$styleable;
import com.cyrira.singlerowcalendar.selection.CalendarSelectionManager;
import com.cyrira.singlerowcalendar.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SingleRowCalendar extends RecyclerView {
    private CalendarViewManager calendarViewManager;
    private CalendarChangesObserver calendarChangesObserver = new CalendarChangesObserver() {
    };
    private CalendarSelectionManager calendarSelectionManager = (position, date) -> true;
    private boolean deselection;
    private int futureDaysCount;
    private boolean includeCurrentDate;
    private int initialPositionIndex;
    private boolean longPress;
    private boolean multiSelection;
    private int pastDaysCount;
    private List<Date> dates;
    private final List<Integer> selected = new ArrayList<>();

    public SingleRowCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.SingleRowCalendar);
        deselection = a.getBoolean(R$styleable.SingleRowCalendar_deselection, true);
        futureDaysCount = a.getInt(R$styleable.SingleRowCalendar_futureDaysCount, 30);
        includeCurrentDate = a.getBoolean(R$styleable.SingleRowCalendar_includeCurrentDate, true);
        longPress = a.getBoolean(R$styleable.SingleRowCalendar_longPress, false);
        multiSelection = a.getBoolean(R$styleable.SingleRowCalendar_multiSelection, false);
        pastDaysCount = a.getInt(R$styleable.SingleRowCalendar_pastDaysCount, 0);
        // Starts at today when no position is given.
        initialPositionIndex = a.getInt(R$styleable.SingleRowCalendar_initialPositionIndex, pastDaysCount);
        a.recycle();
    }

    public void setCalendarViewManager(CalendarViewManager manager) {
        calendarViewManager = manager;
    }

    CalendarViewManager getCalendarViewManager() {
        return calendarViewManager;
    }

    public void setCalendarChangesObserver(CalendarChangesObserver observer) {
        calendarChangesObserver = observer;
    }

    public void setCalendarSelectionManager(CalendarSelectionManager manager) {
        calendarSelectionManager = manager;
    }

    public void setFutureDaysCount(int count) {
        futureDaysCount = count;
    }

    public int getFutureDaysCount() {
        return futureDaysCount;
    }

    public void setIncludeCurrentDate(boolean include) {
        includeCurrentDate = include;
    }

    public void setMultiSelection(boolean multiSelection) {
        this.multiSelection = multiSelection;
    }

    public void setDeselection(boolean deselection) {
        this.deselection = deselection;
    }

    boolean isLongPress() {
        return longPress;
    }

    public void setDates(List<Date> dates) {
        this.dates = dates;
    }

    List<Date> getDates() {
        return dates;
    }

    /**
     * Shows the days (those set, else the past, current and future days the counts give) with no
     * day selected, scrolled to the initial position.
     */
    public void init() {
        if (dates == null) {
            dates = DateUtils.getDates(pastDaysCount, futureDaysCount, includeCurrentDate);
        }
        selected.clear();
        setLayoutManager(new LinearLayoutManager(getContext(), HORIZONTAL, false));
        setAdapter(new SingleRowCalendarAdapter(this));
        if (initialPositionIndex >= 0 && initialPositionIndex < dates.size()) {
            scrollToPosition(initialPositionIndex);
        }
    }

    boolean isSelected(int position) {
        return selected.contains(position);
    }

    void onItemClicked(int position) {
        if (position == NO_POSITION) {
            return;
        }
        if (!isSelected(position)) {
            select(position);
        } else if (deselection) {
            deselect(position);
        }
    }

    /**
     * Selects the day if the selection manager allows it; without multi selection the day selected
     * before is deselected. Returns whether the day is selected.
     */
    public boolean select(int position) {
        if (isSelected(position)) {
            return true;
        }
        if (!calendarSelectionManager.canBeItemSelected(position, dates.get(position))) {
            return false;
        }
        if (!multiSelection) {
            for (Integer other : new ArrayList<>(selected)) {
                deselect(other);
            }
        }
        selected.add(position);
        notifyChanged(position);
        calendarChangesObserver.whenSelectionChanged(true, position, dates.get(position));
        return true;
    }

    void deselect(int position) {
        if (selected.remove(Integer.valueOf(position))) {
            notifyChanged(position);
            calendarChangesObserver.whenSelectionChanged(false, position, dates.get(position));
        }
    }

    private void notifyChanged(int position) {
        if (getAdapter() != null) {
            getAdapter().notifyItemChanged(position);
        }
    }
}
