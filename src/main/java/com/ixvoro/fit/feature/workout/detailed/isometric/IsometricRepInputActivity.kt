/*
 * Adapts the shared rep-entry screen to timed holds. It relabels the screen, adds an
 * IsometricTimer card into the extra layout, and moves the picker to each elapsed second the timer
 * emits. configViews creates the timer and setData wires it, so if the timer is still null in
 * setData, the wiring is skipped.
 */
package com.ixvoro.fit.feature.workout.detailed.isometric

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.IntentBuilder
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.feature.workout.detailed.input.RepInputActivity
import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.model.Method
import com.ixvoro.fit.ui.extension.setVisible
import com.ixvoro.fit.view.InfoSheet

class IsometricRepInputActivity : RepInputActivity() {
    private var isometricTimer: IsometricTimer? = null

    override fun configViews() {
        super.configViews()
        txtRepInput.text = getString(R.string.txt_rep_input_isometric)
        imageView.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.img_reps_isometric))

        layoutExtra.setVisible(true)

        // Inflated with attachToRoot false so that inflate returns the timer view itself for the
        // cast, and then added to layoutExtra explicitly.
        isometricTimer = (LayoutInflater.from(this).inflate(
            R.layout.widget_isometric,
            layoutExtra,
            false
        ) as IsometricTimer)
            .also { layoutExtra.addView(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        isometricTimer?.onDestroy()
    }

    override fun setData(exercise: Exercise, method: Method, index: Int) {
        super.setData(exercise, method, index)

        isometricTimer?.init(method)
        // The subject starts at -1 and hands its latest value to each new subscriber, so the
        // filter keeps that idle value out of the picker; the subscription is disposed along with
        // subscriptions.
        isometricTimer?.counterSubject
            ?.filter { it >= 0 }
            ?.subscribe { picker.value = it }
            ?.disposeBy(subscriptions)

        picker.apply {
            // Builds one label per value up to maxValue, each formatted through __time; with
            // maxValue 3 the labels are built from 1, 2 and 3.
            displayedValues = arrayOfNulls<String>(maxValue).mapIndexed { i, _ ->
                getString(R.string.__time, "${i + 1}")
            }.toTypedArray()
        }
    }

    override fun showInfo() {
        InfoSheet(this).show(
            getString(R.string.ta_rep_input_isometric),
            getString(R.string.txt_info_rep_input_isometric)
        )
    }

    companion object {
        fun getIntent(context: Context, workoutId: Int, exerciseId: Int, setIndex: Int, value: Int): Intent =
            Intent(context, IsometricRepInputActivity::class.java).apply {
                IntentBuilder.add(this, workoutId, exerciseId, setIndex)
                putExtra("VALUE", value)
            }
    }
}
