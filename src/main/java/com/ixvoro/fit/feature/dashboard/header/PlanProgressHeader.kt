/*
 * Header that shows the plan's goal name followed by the workout label, and a progress bar
 * captioned "progress / max". setData looks up the goal by index in the goals string array, so
 * goalIndex must be within that array's bounds.
 */
package com.ixvoro.fit.feature.dashboard.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.ixvoro.fit.R
import com.ixvoro.fit.databinding.HeaderPlanProgressBinding

class PlanProgressHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: HeaderPlanProgressBinding = HeaderPlanProgressBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(goalIndex: Int, progress: Int, max: Int) {
        val goalName = context.resources.getStringArray(R.array.goals)[goalIndex]
        binding.txtPlanGoal.setText(goalName + " " + context.getString(R.string.nav_workout))
        binding.txtPlanProgress.setText("$progress / $max")
        binding.planProgress.setMax(max)
        binding.planProgress.setProgress(progress)
    }

}
