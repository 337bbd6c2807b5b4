/*
 * Adds a cadence timer card to the rep input screen and copies each rep count the card reports
 * into the rep picker. configViews inflates the card, then setData configures it from the method
 * and exercise. onDestroy stops the card's timers and completes its subject.
 */
package com.ixvoro.fit.feature.workout.detailed.cadence

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater

import com.ixvoro.fit.R
import com.ixvoro.fit.activity.IntentBuilder
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.feature.workout.detailed.input.RepInputActivity
import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.model.Method
import com.ixvoro.fit.ui.extension.setVisible

class CadenceRepInputActivity: RepInputActivity() {
    private var cadenceWidget: CadenceTimer? = null

    companion object {
        fun getIntent(context: Context, trainingDayId: Int, groupId: Int, exerciseId: Int, value: Int): Intent {
            val intent = Intent(context, CadenceRepInputActivity::class.java)
            IntentBuilder.add(intent, trainingDayId, groupId, exerciseId)
            intent.putExtra("VALUE", value)
            return intent
        }
    }

    override fun configViews() {
        super.configViews()
        layoutExtra.setVisible(true)
        cadenceWidget = LayoutInflater.from(this)
            .inflate(R.layout.widget_cadence, layoutExtra, false) as CadenceTimer
        layoutExtra.addView(cadenceWidget)
    }

    override fun onDestroy() {
        super.onDestroy()
        cadenceWidget?.onDestroy()
    }

    override fun setData(exercise: Exercise, method: Method, value: Int) {
        super.setData(exercise, method, value)
        // The exercise's isAlternating flag decides whether the timer halves its final rep count.
        cadenceWidget?.init(method, exercise.isAlternating)
        // The filter drops the -1 that the subject holds before any rep is counted. The
        // subscription is added to subscriptions.
        cadenceWidget?.counterSubject
            ?.filter { it >= 0 }
            ?.subscribe { picker.value = it }?.disposeBy(subscriptions)
    }
}
