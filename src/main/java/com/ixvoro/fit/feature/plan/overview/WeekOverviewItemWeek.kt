package com.ixvoro.fit.feature.plan.overview

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * One week row of the week overview; its days are WeekOverviewItemDay views in layoutDays.
 */
class WeekOverviewItemWeek @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr)
