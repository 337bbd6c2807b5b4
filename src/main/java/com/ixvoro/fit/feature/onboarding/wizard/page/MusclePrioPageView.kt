/*
 * Lets the user prioritise muscles in a wizard step. Once the view is inflated, the picker's
 * selections flow into the selection subject inherited from MultiSelectionPageView. setData then
 * sends the list of muscle groups to offer into the picker. Both subscriptions live in bag until
 * onDestroy.
 */
package com.ixvoro.fit.feature.onboarding.wizard.page

import android.content.Context
import android.util.AttributeSet
import com.ixvoro.fit.activity.IDestroyable
import com.ixvoro.fit.databinding.PageMusclePrioBinding
import com.ixvoro.fit.extension.disposeBy
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class MusclePrioPageView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : MultiSelectionPageView(context, attrs, defStyleAttr), IDestroyable {

    private val bag: CompositeDisposable = CompositeDisposable()
    private lateinit var binding: PageMusclePrioBinding

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = PageMusclePrioBinding.bind(this)

        binding.musclePrioPicker.prioMuscleSubject
                .subscribe {
                    // The subject is reached with a safe call, so picks made before setData
                    // supplies it are dropped rather than stored.
                    super.subject?.onNext(it.toIntArray())
                }
                .disposeBy(bag)
    }

    /**
     * muscleSubject: muscle groups offered in the picker
     * subject: receives the prioritized muscles picked by the user
     */
    fun setData(subject: BehaviorSubject<IntArray>, muscleSubject: BehaviorSubject<IntArray>) {
        // Run this only after inflation, because binding is lateinit and is set in
        // onFinishInflate.
        super.setData(subject)

        // Each IntArray the muscle subject emits is turned into a List before it reaches the
        // picker's subscriber, and replays update the offered groups.
        muscleSubject
                .map {
                    it.toList()
                }
                .subscribe(binding.musclePrioPicker.getMuscleGroupSubscriber())
                .disposeBy(bag)
    }

    /**
     * Ends the picker and muscle-group subscriptions held in bag.
     */
    override fun onDestroy() {
        bag.dispose()
    }
}
