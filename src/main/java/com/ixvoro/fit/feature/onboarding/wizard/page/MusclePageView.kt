/*
 * The muscle-selection page, which adds a muscle picker and an option picker on top of the
 * multi-selection base. onFinishInflate binds the layout, forwards picker selections into the
 * inherited subject and sends option picks either to the view model or to hiding the option
 * picker. setData passes the subject to the parent and then connects the picker to the view
 * model's pre-selection, range and minimum-split streams. Subscriptions collected in bag end in
 * onDestroy.
 */
package com.ixvoro.fit.feature.onboarding.wizard.page

import android.content.Context
import android.util.AttributeSet
import com.ixvoro.fit.activity.IDestroyable
import com.ixvoro.fit.databinding.PageMuscleBinding
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.ui.extension.setVisible
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class MusclePageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : MultiSelectionPageView(context, attrs, defStyleAttr), IDestroyable {

    private val bag = CompositeDisposable()
    private lateinit var binding: PageMuscleBinding
    private lateinit var viewModel: MusclePageViewModel
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = PageMuscleBinding.bind(this)

        // handle muscle selection
        binding.musclePicker.subscribe {
            // subject stays null until setData runs, so selections made before that are dropped.
            subject?.onNext(it.toIntArray())
        }

        // Optimal button selected
        binding.muscleOptionPicker.getObservable()
            .delay(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.trampoline())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
            // Each option pick arrives here 500 ms late, on the main thread. viewModel is lateinit
            // and is assigned only in setData, so setData must have run before the first delayed
            // pick arrives. Option 0 asks the view model to create the optimal split.
            if (it == 0) {
                // options Optimal was selected
                viewModel.onClickCreateOptimal()
            } else {
                // any other option hides the picker
                binding.muscleOptionPicker.setVisible(false)
            }
        }.disposeBy(bag)
    }

    /**
     * super.setData must come first so the subject is set and highlights are restored. viewModel
     * must be assigned before subscribeUi, because subscribeUi reads it.
     */
    fun setData(viewModel: MusclePageViewModel) {
        super.setData(viewModel.subject)
        this.viewModel = viewModel

        // Receive updates from the ViewModel and forward it to the user interface
        subscribeUi()
    }

    /**
     * All streams are observed on the main thread because they update picker views.
     */
    private fun subscribeUi() {
        // make requested split visible
        Observable.combineLatest(
            viewModel.preSelectionObservable,
            binding.musclePicker.getPreSelectionObservable()
        ) { selectedSplit: Array<Int>, isVisible: Boolean ->
            if (isVisible) {
                // combineLatest emits only after both streams have emitted, then again whenever
                // either one changes. A split that arrives while the flag is false is applied
                // later, using the latest split, once the flag becomes true.
                binding.musclePicker.setMuscles(selectedSplit)
            }
            // The returned true is discarded. subscribe() has no consumer, so this chain exists
            // only for its setMuscles side effect.
            true
        }
            .subscribeOn(Schedulers.trampoline())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
            .disposeBy(bag)

        // make possible range selectable
        viewModel.muscleRangeObservable
            .subscribeOn(Schedulers.trampoline())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(binding.musclePicker.getMuscleMinMaxSubscriber())
            .disposeBy(bag)

        // The indicator subscription is stored in bag so it ends together with the view-model
        // streams.
        binding.musclePicker.subscribeIndicator().disposeBy(bag)
        viewModel.minSplitObservable
            .subscribeOn(Schedulers.trampoline())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(binding.musclePicker.getMinSplitSubscriber())
            .disposeBy(bag)
    }

    override fun onDestroy() {
        bag.dispose()
    }
}
