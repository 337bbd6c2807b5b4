/*
 * Runs the home variant of the simple workout screen. The companion builds the launch Intent,
 * which carries the plan, session and exercise positions, the warm-up flag and the session
 * progress. The activity answers the base class's getViewModel call with a HomeWorkoutViewModel.
 */
package com.ixvoro.fit.feature.workout.simple.home

import android.content.Context
import android.content.Intent

import androidx.lifecycle.ViewModelProvider

import com.ixvoro.fit.activity.IntentBuilder
import com.ixvoro.fit.feature.workout.simple.SimpleWorkoutActivity
import com.ixvoro.fit.feature.workout.simple.SimpleWorkoutViewModel

class HomeWorkoutActivity : SimpleWorkoutActivity() {

    override fun getViewModel(
            planId: Long,
            sessionIndex: Int,
            exerciseIndex: Int,
            hasWarmup: Boolean
    ): SimpleWorkoutViewModel {

        // sessionProgress is not a parameter here; it is read from the inherited activity state
        // and handed on to the view model unchanged.
        val factory = HomeWorkoutViewModelFactory(
                planId,
                sessionIndex,
                exerciseIndex,
                hasWarmup,
                sessionProgress
        )

        // ViewModelProvider keeps one instance per activity scope, so after recreation the
        // existing view model is returned and the factory is not called again.
        return ViewModelProvider(this, factory).get(HomeWorkoutViewModel::class.java)
    }

    companion object {
        fun getIntent(
                context: Context,
                planId: Long,
                sessionIndex: Int,
                exerciseIndex: Int,
                hasWarmUp: Boolean,
                progress: Int) = Intent(context, HomeWorkoutActivity::class.java).apply {
            // The extras "WARM_UP_NEEDED" and "PROGRESS" are plain string keys, so any reader must
            // use exactly these spellings.
            IntentBuilder.add(this, planId, sessionIndex, exerciseIndex)
            putExtra("WARM_UP_NEEDED", hasWarmUp)
            putExtra("PROGRESS", progress)
        }
    }
}
