/*
 * Adds the general statistics view model and the plan creation date to the plan info view model,
 * all for the same plan id.
 */
package com.ixvoro.fit.feature.plan.progress

import com.ixvoro.fit.feature.plan.info.PlanInfoViewModel
import com.ixvoro.fit.feature.statistic.general.GeneralStatisticViewModel
import java.util.GregorianCalendar

class PlanProgressViewModel(planId: Long) : PlanInfoViewModel(planId) {
    val statsViewModel = GeneralStatisticViewModel(planId)

    fun getPlanCreation(): GregorianCalendar {
        // This turns the plan's created timestamp into a calendar for FormatUtil.getDate.
        return GregorianCalendar().apply { timeInMillis = plan.created.time }
    }
}
