/*
 * Runs a multi-page wizard that builds a training plan. The pickers on the pager pages are wired
 * together with RxJava, so a choice on one page limits or preselects what later pages offer. On
 * the last page, onClickNext gathers every picker value into a CreateProPlanEntity and hands it to
 * the presenter. setData prefills the pickers from an existing entity and defers itself until the
 * pages exist. Every subscription is added to subscriptions so they are disposed together.
 */
package com.ixvoro.fit.feature.plan.create.master

import android.util.Pair
import androidx.viewpager.widget.PagerAdapter
import butterknife.BindView
import butterknife.OnClick
import com.afollestad.materialdialogs.MaterialDialog
import com.ixvoro.fit.R
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.feature.plan.create.BaseCreatePlanActivity
import com.ixvoro.fit.feature.plan.create.picker.MethodPickerWidget
import com.ixvoro.fit.feature.plan.create.picker.PlanDurationPickerWidget
import com.ixvoro.fit.feature.plan.create.picker.SplitPickerWidget
import com.ixvoro.fit.networking.requests.CreateProPlanEntity
import com.ixvoro.fit.ui.extension.getVisible
import com.ixvoro.fit.ui.extension.setVisible
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class CreateMasterPlanActivity : BaseCreatePlanActivity<CreateMasterPlanPresenter>() {
    @JvmField
    @BindView(R.id.methodPicker)
    var methodPicker: MethodPickerWidget? = null

    @JvmField
    @BindView(R.id.planDurationPicker)
    var planDurationPicker: PlanDurationPickerWidget? = null

    @JvmField
    @BindView(R.id.splitPicker)
    var splitPicker: SplitPickerWidget? = null

    override fun initPresenter(): CreateMasterPlanPresenter = CreateMasterPlanPresenter(this)

    override fun getPagerAdapter(callback: Observable<Void>): PagerAdapter = CreateMasterPlanAdapter(this, callback)

    @OnClick(R.id.icNext, R.id.btnNext)
    fun onClickNext() {
        // The pager moves forward only while the page is below both the last index and the index
        // from getCurrentValidPage(). Otherwise pages before index 5 show the incomplete-wizard
        // error instead of submitting.
        val page = viewPager.currentItem
        val pageCount = viewPager.adapter!!.count

        if (page < pageCount - 1 && page < getCurrentValidPage()) {
            viewPager.setCurrentItem(viewPager.currentItem + 1, true)
            return
        }
        else if (page < 5) {
            val errorMessage = getString(R.string.err_wizard_incomplete)
            showMessage(errorMessage)
            return
        }
        // A result of -1 from getValidation() is treated as too few muscles selected and blocks
        // submission on any page from 5 on.
        val muscles = musclePicker!!.getValidation()
        if (muscles == -1) {
            val errorMessage = getString(R.string.err_few_muscles)
            showMessage(errorMessage)
            return
        }

        // The plan is submitted only from the last page, and only when validate() passes.
        if (page == viewPager.adapter!!.count - 1 && validate()) {
            val muscleList = musclePicker!!.selectedMuscles.toTypedArray()
            val goal = goalPicker!!.selected
            // The pickers report zero-based indices, so offsets turn them into counts: frequency
            // and split add 1, and plan duration adds 2, so index 0 on the duration picker means 2
            // weeks. setData subtracts the same offsets.
            val frequency = frequencyPicker!!.selected + 1
            val split = splitPicker!!.selected + 1
            val priorityMuscle = musclePrioPicker!!.prioMuscle
            val workoutDuration = workoutDurationPicker!!.workoutDuration
            val method = methodPicker!!.method
            val planDuration = planDurationPicker!!.selected + 2

            val postBody = CreateProPlanEntity(
                goal,
                frequency,
                split,
                muscleList,
                priorityMuscle,
                workoutDuration,
                method,
                planDuration
            )

            presenter.createPlan(postBody)
        }
    }

    override fun configViewsInPages() {
        goalPicker!!.subscribe(frequencyPicker!!.getGoalSubscriber()).disposeBy(subscriptions)
        musclePicker!!.subscribe(musclePrioPicker!!.getMuscleGroupSubscriber()).disposeBy(subscriptions)

        // Whenever split or workout duration changes, the presenter recomputes the maximum muscle
        // count and maps it to a preselection array. combineLatest emits nothing until both
        // pickers have emitted at least once.
        val preSelectionObservable = Observable.combineLatest(
            splitPicker!!.getObservable(),
            workoutDurationPicker!!.getObservable(),
            BiFunction<Int, Int, Int> { split: Int, workoutDurationIndex: Int ->
                presenter.getMaxMuscles(split, workoutDurationIndex)
            }
        )
            .map { maxMuscles: Int -> presenter.getMuscleSelection(maxMuscles) }

        // The latest preselection is applied only when the muscle picker's trigger emits true. The
        // returned true is discarded, because the side effect inside the combiner is the whole
        // purpose.
        Observable.combineLatest(
            preSelectionObservable,
            musclePicker!!.getPreSelectionObservable(),
            BiFunction<Array<Int>, Boolean, Boolean> { preSelection: Array<Int>, trigger: Boolean ->
                if (trigger) musclePicker!!.setMuscles(preSelection)
                true
            }
        )
            .subscribeOn(Schedulers.trampoline())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
            .disposeBy(subscriptions)

        // The split is duplicated into a pair so that the same value feeds both the minimum and
        // the maximum calculation below.
        val splitPairObservable = splitPicker!!.getObservable()
            .map { split -> Pair(split, split) }

        // Sends the muscle picker a (min, max) pair. The minimum depends only on the split, and
        // the maximum depends on the split and the workout duration index.
        Observable.combineLatest(
            splitPairObservable,
            workoutDurationPicker!!.getObservable(),
            BiFunction<Pair<Int, Int>, Int, Pair<Int, Int>> { splitRange: Pair<Int, Int>, workoutDurationIndex: Int ->

                val minScore = presenter.getMinMuscles(splitRange.first)
                val maxScore = presenter.getMaxMuscles(splitRange.second, workoutDurationIndex)

                return@BiFunction Pair(minScore, maxScore)
            }
        )
            .subscribeOn(Schedulers.trampoline())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(musclePicker!!.getMuscleMinMaxSubscriber())
            .disposeBy(subscriptions)

        musclePicker!!.subscribeIndicator().disposeBy(subscriptions)

        frequencyPicker!!.subscribe(splitPicker!!.getFrequencySubscriber()).disposeBy(subscriptions)
        splitPicker!!.getObservable()
            .subscribeOn(Schedulers.trampoline())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(musclePicker!!.getMinSplitSubscriber())
            .disposeBy(subscriptions)

        // The option picker is hidden, and page 5 validation passes only while it stays hidden.
        muscleOptionPicker?.setVisible(false)

        goalPicker!!.subscribe(methodPicker!!.getGoalSubscriber()).disposeBy(subscriptions)
    }

    /**
     * Page indices follow the order of the pickers in the pager. An unknown index is logged and
     * counts as invalid.
     */
    override fun validate(page: Int): Boolean = when (page) {
        0 -> goalPicker?.isValid() ?: false
        1 -> frequencyPicker?.isValid() ?: false
        2 -> workoutDurationPicker?.isValid() ?: false
        3 -> splitPicker?.isValid() ?: false
        4 -> planDurationPicker?.isValid() ?: false
        5 -> muscleOptionPicker?.getVisible() == false && (musclePicker?.getValidation() ?: -1) != -1
        6 -> musclePrioPicker?.isValid() ?: false
        7 -> (methodPicker?.method ?: -1) != -1
        else -> {
            Timber.d("Unexpected case %d for page validation", page)
            false
        }
    }

    fun setData(entity: CreateProPlanEntity?) {
        // If the pages are not bound yet, the call is stored as loadedPagesCallback, which runs
        // setData again with the same entity once the pages are loaded.
        goalPicker ?: run {
            loadedPagesCallback = Observable.create { setData(entity) }
            return
        }

        entity?.let {
            goalPicker!!.setSelection(it.goal)
            // These lines undo the +1 offsets that onClickNext applies to frequency and split.
            frequencyPicker!!.setSelection(it.frequency - 1)
            workoutDurationPicker!!.workoutDuration = it.duration
            splitPicker!!.setSelection(it.split - 1)

            // The selection is clamped to the last item. For example, 10 weeks with 6 items gives
            // min(8, 5) = 5.
            val selection = minOf(it.weeks - 2, planDurationPicker!!.getItemCount() - 1)
            planDurationPicker!!.setSelection(selection)

            // Muscle selection is applied after the other pickers have settled
            Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { _ ->
                    musclePicker!!.setMuscles(it.muscleGroups)
                    musclePrioPicker!!.prioMuscle = it.prioritizedMuscle
                }
                .disposeBy(subscriptions)

            methodPicker!!.method = it.method
        }

        val observables: List<Observable<*>> = listOf(
            goalPicker!!.getObservable(),
            frequencyPicker!!.getObservable(),
            workoutDurationPicker!!.getObservable(),
            splitPicker!!.getObservable(),
            planDurationPicker!!.getObservable()
        )

        // Each emission from any of these five pickers advances the pager one page after 500 ms,
        // so the wizard moves on automatically after a selection.
        Observable.merge(observables)
            .delay(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.trampoline())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewPager.setCurrentItem(viewPager.currentItem + 1, true)
            }
            .disposeBy(subscriptions)
    }

    /**
     * The dialog cannot be cancelled, so leaving it always goes through OK, which closes the
     * activity.
     */
    fun showDowngradeDialog() {
        MaterialDialog(this).show {
            title(R.string.td_pro_downgrade)
            message(R.string.txtd_pro_downgrade)
            positiveButton(R.string.btn_okay) {
                finish()
            }
            cancelable(false)
        }
    }
}
