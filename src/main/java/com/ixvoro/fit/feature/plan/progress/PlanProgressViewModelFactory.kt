/*
 * Builds a PlanProgressViewModel for the plan id it was given, whatever model class is requested.
 */
package com.ixvoro.fit.feature.plan.progress

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PlanProgressViewModelFactory(
        val planId: Long
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PlanProgressViewModel(planId) as T
}
