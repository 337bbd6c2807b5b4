/*
 * Builds a PlanInfoViewModel for planId whatever class is requested, through an unchecked cast.
 */
package com.ixvoro.fit.feature.plan.info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PlanInfoViewModelFactory(
        val planId: Long
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PlanInfoViewModel(planId) as T
}
