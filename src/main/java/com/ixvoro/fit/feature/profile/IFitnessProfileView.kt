/*
 * Declares what the presenter calls to fill and update the profile form and show progress, and
 * what the activity calls to reach that form's presenter.
 */
package com.ixvoro.fit.feature.profile

import com.ixvoro.fit.activity.IView
import com.ixvoro.fit.model.FitnessProfile
import com.ixvoro.fit.model.Role
import com.ixvoro.fit.ui.custom.ProgressView

interface IFitnessProfileView : IView {
    fun setProgressView(progressView: ProgressView)
    fun initializeEmptyState()
    fun setData(fitnessProfile: FitnessProfile, role: Role)
    fun setMetricUnit(metricUnit: Boolean)
    /**
     * The presenter passes role.isTrainer() here.
     */
    fun displaySelfAssessmentOptions(displayOptionE: Boolean)
    fun getFitnessProfile(): FitnessProfile
    fun getPresenter(): FitnessProfilePresenter?
}
