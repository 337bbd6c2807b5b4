/*
 * Lets the user mark up to two of the already selected muscles as priorities, publishes the
 * priority list through prioMuscleSubject and redraws through showMuscles after each change. Taps
 * arrive in onMuscleSelection. The consumer from getMuscleGroupSubscriber rebuilds selectedMuscles
 * when the muscle group changes and drops priorities that are no longer selected. Both paths
 * change and re-emit the subject's current list, and they keep prioMuscle on one priority or -1.
 */
package com.ixvoro.fit.feature.plan.create.picker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.ixvoro.fit.R
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject

class MusclePrioPickerWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseMusclePickerWidget(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_muscle_prio_picker, this, true)
    }

    var prioMuscle: Int = -1
    val prioMuscleSubject: BehaviorSubject<MutableList<Int>> =
        BehaviorSubject.createDefault(mutableListOf())

    val maxSelection = 2

    override fun configViews() {
        defaultMuscleColor = ContextCompat.getColor(context, R.color.wizardMuscleDisabled)
        super.configViews()
    }

    override fun onMuscleSelection(muscleId: Int) {
        val prioMuscles = prioMuscleSubject.value!!
        // Tapping a priority unmarks it, tapping a selected non-priority marks it, and taps on
        // unselected muscles change nothing.
        if (prioMuscles.contains(muscleId)) {
            prioMuscles.remove(muscleId)
            prioMuscle = if (prioMuscles.size > 0) prioMuscles[0] else -1
        } else if (selectedMuscles.contains(muscleId)) {
            prioMuscle = muscleId
            prioMuscles.add(muscleId)
        }
        // Over the limit: drop a random priority muscle other than the one just picked
        if (prioMuscles.size > maxSelection) {
            val prioMuscleCopy = prioMuscles.filter { it != muscleId }.toMutableList()
            prioMuscles.remove(prioMuscleCopy.random())
        }
        prioMuscleSubject.onNext(prioMuscles)
        showMuscles(selectedMuscles, prioMuscles)
    }

    override fun getHighlightedMuscles(): MutableList<Int> {
        return prioMuscleSubject.value!!
    }

    override fun isValid(): Boolean {
        return true
    }

    fun getMuscleGroupSubscriber(): Consumer<List<Int>> {
        return Consumer<List<Int>> { muscles ->
            selectedMuscles = ArrayList()
            // Only ids 0 to 10 are kept, so input [0, 2, 12] yields [0, 2].
            for (i in 0..10) if (muscles.contains(i)) selectedMuscles.add(i)
            val prioMuscles: MutableList<Int> = prioMuscleSubject.value!!
            // intersect keeps the earlier priority order, so prioMuscle becomes the first
            // surviving priority.
            val leftPrioMuscles = prioMuscles.intersect(muscles).toMutableList()
            prioMuscle = if (leftPrioMuscles.size > 0) leftPrioMuscles[0] else -1
            prioMuscleSubject.onNext(leftPrioMuscles)
            showMuscles(selectedMuscles, leftPrioMuscles)
        }
    }
}
