/*
 * Muscle picker that toggles a muscle on each tap, redraws the selection and emits the list
 * through the inherited publisher. subscribeIndicator connects those emissions to the embedded
 * MuscleIndicatorWidget; without it, the indicator and therefore isValid never see the selection.
 * The range and the minimum points arrive through the Consumers returned by the two subscriber
 * getters. The suggestion button sends a true-then-false pulse to the pre-selection observers.
 */
package com.ixvoro.fit.feature.plan.create.picker

import android.content.Context
import android.util.AttributeSet
import android.util.Pair
import android.view.LayoutInflater

import butterknife.BindView
import butterknife.OnClick

import com.ixvoro.fit.R

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

import java.util.LinkedList

class MusclePickerWidget : BaseMusclePickerWidget {

    private val preSelectionSubject = PublishSubject.create<Boolean>()

    @BindView(R.id.muscleIndicator) lateinit var muscleIndicator: MuscleIndicatorWidget

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.widget_muscle_picker, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_muscle_picker, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.widget_muscle_picker, this, true)
    }

    /**
     * Valid only when the indicator reports neither too few nor too many.
     */
    override fun isValid(): Boolean = muscleIndicator.validate() == 0

    fun getValidation(): Int = muscleIndicator.validate()

    override fun getHighlightedMuscles(): List<Int> {
        return LinkedList()
    }

    /**
     * The pair's first value is the minimum and the second is the maximum muscle count.
     */
    fun getMuscleMinMaxSubscriber() = Consumer<Pair<Int, Int>> { t ->
        muscleIndicator.setMinMax(t.first, t.second)
    }

    fun getMinSplitSubscriber() = Consumer<Int> { t ->
        val minMuscles = intArrayOf(1, 6, 9, 12)
        // t must be 1 to 4 and selects the point minimum, e.g. 3 gives 9. Any other value throws
        // an index exception.
        muscleIndicator.setMinMusclePoints(minMuscles[t - 1])
    }

    fun getPreSelectionObservable(): Observable<Boolean> = preSelectionSubject

    override fun onMuscleSelection(muscle: Int) {
        // Tapping a selected muscle deselects it; tapping any other muscle selects it.
        if (selectedMuscles.contains(muscle)) selectedMuscles.remove(muscle)
        else selectedMuscles.add(muscle)
        showMuscles(selectedMuscles, LinkedList())
        publisher.onNext(selectedMuscles)
    }

    fun subscribeIndicator(): Disposable = publisher.subscribe { muscleIndicator.setSelectedMuscles(it) }

    @OnClick(R.id.btnSuggestion)
    fun onClickSuggestion() {
        preSelectionSubject.onNext(true)
        // Subscribers receive true and then false in order.
        preSelectionSubject.onNext(false)
    }
}
