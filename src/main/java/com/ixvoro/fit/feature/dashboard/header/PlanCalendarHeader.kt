/*
 * Dashboard header with a horizontal date strip, one cell per calendar item, where a dot marks
 * days with a planned workout. setData stores the items, connects the view manager, observer and
 * selection manager to the calendar, builds the date range and selects the first cell. Selections
 * go from the observer into a BehaviorSubject, and subscribe returns a stream of selected
 * positions with repeats removed. The bind callback reads the stored item list by cell position,
 * so setData must run before any cell is bound.
 */
package com.ixvoro.fit.feature.dashboard.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.ixvoro.fit.R
import com.ixvoro.fit.databinding.HeaderPlanCalendarBinding
import com.ixvoro.fit.databinding.ItemCalendarBinding
import com.ixvoro.fit.util.UIUtil
import com.cyrira.singlerowcalendar.calendar.CalendarChangesObserver
import com.cyrira.singlerowcalendar.calendar.CalendarViewManager
import com.cyrira.singlerowcalendar.calendar.SingleRowCalendarAdapter
import com.cyrira.singlerowcalendar.selection.CalendarSelectionManager
import com.cyrira.singlerowcalendar.utils.DateUtils

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject

import java.util.Date
import java.util.GregorianCalendar

class PlanCalendarHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: HeaderPlanCalendarBinding = HeaderPlanCalendarBinding.inflate(LayoutInflater.from(context), this, true)
    private var calendarItems: List<CalendarItem> = listOf()
    private val selectionSubject: BehaviorSubject<Int> = BehaviorSubject.create()

    /**
     * Allows any date to be selected; single selection and no deselection come from the flags set
     * in setData.
     */
    private val selectionManager: CalendarSelectionManager = object : CalendarSelectionManager {
        override fun canBeItemSelected(position: Int, date: Date): Boolean {
            return true;
        }
    };

    private val calendarAdapter: CalendarViewManager = object : CalendarViewManager {
        override fun setCalendarViewResourceId(
            position: Int,
            date: Date,
            isSelected: Boolean
        ): Int {
            return R.layout.item_calendar;
        }

        override fun bindDataToCalendarView(
            holder: SingleRowCalendarAdapter.CalendarViewHolder,
            date: Date,
            position: Int,
            isSelected: Boolean
        ) {

            val itemBinding = ItemCalendarBinding.bind(holder.itemView)

            itemBinding.txtWeekDay.text = DateUtils.getDay3LettersName(date)
            itemBinding.txtMonthDay.text = DateUtils.getDayNumber(date)

            // Selection takes priority over position: a selected cell is white, the first cell
            // when unselected is primaryLight, and all other cells are transparent.
            val backgroundColorRes: Int
            if (isSelected) {
                backgroundColorRes = R.color.white
            } else if (position == 0) {
                backgroundColorRes = R.color.primaryLight
            } else {
                backgroundColorRes = android.R.color.transparent
            }
            val backgroundColor = ContextCompat.getColor(context, backgroundColorRes)
            itemBinding.layoutCalendarItem.backgroundTintList = UIUtil.getColorStateList(backgroundColor)

            // Text colour is the reverse of the background: colorPrimary on the white selected
            // cell and white on all other cells.
            val textColorRes = if (isSelected) R.color.colorPrimary else R.color.white
            val textColor = ContextCompat.getColor(context, textColorRes)
            itemBinding.txtWeekDay.setTextColor(textColor)
            itemBinding.txtMonthDay.setTextColor(textColor)


            // Position indexes calendarItems directly, so the date list built in setData must have
            // exactly calendarItems.size entries.
            val planedWorkout = calendarItems[position].planedWorkout
            itemBinding.indicatorWorkout.visibility = if (planedWorkout) View.VISIBLE else View.INVISIBLE

        }
    };

    private val selectionListener: CalendarChangesObserver = object : CalendarChangesObserver {
        override fun whenSelectionChanged(isSelected: Boolean, position: Int, date: Date) {
            super.whenSelectionChanged(isSelected, position, date)
            // Only selections are pushed and deselection events are ignored; the subject keeps the
            // latest position for later subscribers.
            if (isSelected) { selectionSubject.onNext(position) }
        }
    };

    fun setData(calendarItems: List<CalendarItem>) {
        this.calendarItems = calendarItems
        binding.planCalendar.setCalendarViewManager(calendarAdapter)
        binding.planCalendar.setCalendarChangesObserver(selectionListener)
        binding.planCalendar.setCalendarSelectionManager(selectionManager)
        // The future day count leaves out the current date, which is added by
        // setIncludeCurrentDate: for example, 7 items give 6 future days plus today, which makes 7
        // cells matching item indices 0 to 6.
        binding.planCalendar.setFutureDaysCount(calendarItems.size - 1)
        binding.planCalendar.setIncludeCurrentDate(true)
        binding.planCalendar.setMultiSelection(false)
        binding.planCalendar.setDeselection(false)
        binding.planCalendar.setDates(DateUtils.getDates(0, binding.planCalendar.futureDaysCount, true))
        binding.planCalendar.init()
        // Preselects the first cell so the strip opens with a selection already made.
        binding.planCalendar.select(0)
    }

    /**
     * Each subscriber first gets the latest selected position and then only changed positions; the
     * caller owns the returned Disposable and must dispose it.
     */
    fun subscribe(listener: Consumer<Int>): Disposable {
        return selectionSubject.distinctUntilChanged().subscribe(listener)
    }

    companion object {
        /**
         * planedWorkout controls the indicator dot on the cell at the same index.
         */
        data class CalendarItem(val date: GregorianCalendar, val planedWorkout: Boolean)
    }

}
