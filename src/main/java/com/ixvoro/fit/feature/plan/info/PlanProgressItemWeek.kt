/*
 * Draws one week row of plan progress: a week label and one inflated day view per training day.
 * After inflation the row binds its views and colours and sets its day spacing, and each setData
 * call then fills the label and the day views. One setData variant tints days by how many sessions
 * are done, counted across weeks. The other puts a dot on the days whose running session index
 * hits a given remainder of a cycle.
 */
package com.ixvoro.fit.feature.plan.info

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindColor
import butterknife.BindView
import butterknife.ButterKnife
import com.ixvoro.fit.R
import com.ixvoro.fit.util.UIUtil

class PlanProgressItemWeek @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr)
{
    @BindView(R.id.lblWeek)
    lateinit var lblWeek: TextView
    @BindView(R.id.layoutDays)
    lateinit var layoutDays: LinearLayout

    @BindColor(R.color.planProgress)
    @JvmField
    var planProgressColor: Int = 0
    @BindColor(R.color.planProgressDone)
    @JvmField
    var planProgressDoneColor: Int = 0

    override fun onFinishInflate()
    {
        super.onFinishInflate()
        ButterKnife.bind(this)

        // Uses a spacing drawable sized by plan_progress_block_spacing as the divider between day
        // views.
        layoutDays.dividerDrawable = UIUtil.getSpacingDrawable(context, context.resources.getDimensionPixelOffset(R.dimen.plan_progress_block_spacing))
    }

    fun setText(text: String) {
        lblWeek.text = text
    }

    /**
     * Sessions are counted across the whole plan as week * daysPerWeek + day; daysPerWeek must be
     * nonzero, since the integer division below would throw.
     */
    fun setData(week: Int, daysPerWeek: Int, doneSessions: Int) {
        lblWeek.text = context.getString(R.string._week, week + 1)

        // With doneSessions 7 and daysPerWeek 3 this gives 2, so the row for week index 2,
        // labelled one higher, gets the done colour as the current week.
        val designatedWeek = doneSessions / daysPerWeek
        if (designatedWeek == week) {
            lblWeek.setTextColor(planProgressDoneColor)
        } else {
            lblWeek.setTextColor(planProgressColor)
        }

        // Clearing first keeps each child index equal to its day, so getChildAt below reads back
        // the view that was just inflated.
        layoutDays.removeAllViews()
        val layoutInflater = LayoutInflater.from(context)

        for (day in 0 until daysPerWeek)
        {
            layoutInflater.inflate(R.layout.plan_progress_item_day, layoutDays, true)
            val progressDay = layoutDays.getChildAt(day) as ImageView

            val designatedSession = week * daysPerWeek + day

            if (designatedSession < doneSessions) {
                progressDay.setColorFilter(planProgressDoneColor)
            }
        }
    }

    fun setData(week: Int, daysPerWeek: Int, modulo: Int, remainder: Int, remainderColor: Int) {
        lblWeek.text = context.getString(R.string._week, week + 1)
        lblWeek.setTextColor(ContextCompat.getColor(context, R.color.primaryText))

        val layoutInflater = LayoutInflater.from(context)

        for (day in 0 until daysPerWeek)
        {
            layoutInflater.inflate(R.layout.plan_progress_item_day, layoutDays, true)
            val progressDay = layoutDays.getChildAt(day) as ImageView

            // For week 1, daysPerWeek 3, day 1 and modulo 4, (3 + 1) % 4 = 0, so that day gets the
            // dot when remainder is 0.
            val designatedSession = (week * daysPerWeek + day) % modulo

            if (designatedSession == remainder) {
                progressDay.setImageResource(R.drawable.dot_plan_progress)
                progressDay.setColorFilter(remainderColor)
            }
        }
    }
}
