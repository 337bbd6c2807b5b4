/*
 * Runs a paged plan-creation wizard whose pages hold pickers for goal, frequency, workout
 * duration, muscle groups and a prioritized muscle, all inherited as nullable fields.
 * configViewsInPages links the pickers with RxJava streams, so goal, frequency and duration
 * choices go through the presenter to set split limits, muscle count ranges and suggested muscle
 * sets on the muscle picker. onClickNext moves forward only up to getCurrentValidPage, then shows
 * the matching error or builds a CreatePlanEntity and passes it to the presenter. setData fills
 * the pickers from an existing entity, or stores a deferred retry if the pages are not loaded yet.
 * Every subscription is added to subscriptions.
 */
package com.ixvoro.fit.feature.plan.create

import android.util.Pair
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import butterknife.OnClick
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.networking.requests.CreatePlanEntity
import com.ixvoro.fit.ui.extension.visible
import com.ixvoro.fit.view.InfoSheet
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Supplies the presenter and pager adapter to the generic wizard base class and adds the page
 * wiring, help UI and navigation rules.
 */
class CreatePlanActivity : BaseCreatePlanActivity<CreatePlanPresenter>() {

    override fun initPresenter(): CreatePlanPresenter = CreatePlanPresenter(this)

    override fun getPagerAdapter(callback: Observable<Void>): PagerAdapter =
            CreatePlanAdapter(this, callback)

    /**
     * The frequency picker's selection is zero-based, so 1 is added to store a count; for example,
     * selection 2 is stored as 3. setData subtracts 1 again when restoring.
     */
    private fun createPlan() {
        val createPlanEntity = CreatePlanEntity(
                goalPicker!!.selected,
                frequencyPicker!!.selected + 1,
                musclePicker!!.selectedMuscles.toTypedArray(),
                musclePrioPicker!!.prioMuscle,
                workoutDurationPicker!!.workoutDuration,
                false)
        presenter.createPlan(createPlanEntity)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_help, menu)
        // On page 3 the info button shows only while the muscle option picker exists and is
        // hidden. It shows on every other page.
        menu.findItem(R.id.btn_info).isVisible =
                if(viewPager.currentItem == 3) {
                    muscleOptionPicker != null && !muscleOptionPicker!!.visible
                } else {
                    true
                }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == R.id.btn_info) {
            showInfoSheet()
        }
        // The info sheet is shown first, then the normal menu handling decides the return value.
        return super.onOptionsItemSelected(item)
    }

    private fun showInfoSheet() {
        when(viewPager.currentItem) {
            0 -> InfoSheet(this).show(
                    getString(R.string.txt_goal_title),
                    getString(R.string.txt_goal_info))
            1 -> {
                val profile = UserRepo.profile
                // A missing profile counts as a beginner. A profile that is neither beginner nor
                // advanced gets the expert text.
                if(profile?.isBeginner() ?: true) {
                    InfoSheet(this).show(
                        getString(R.string.txt_frequency_title),
                        getString(R.string.txt_frequency_info_beginner)
                    )
                } else {
                    if(profile?.isAdvanced() ?: false) {
                        InfoSheet(this).show(
                                getString(R.string.txt_frequency_title),
                                getString(R.string.txt_frequency_info_advanced)
                        )
                    } else {
                        InfoSheet(this).show(
                                getString(R.string.txt_frequency_title),
                                getString(R.string.txt_frequency_info_expert)
                        )
                    }
                }
            }
            2 -> InfoSheet(this).show(
                    getString(R.string.txt_workout_duration_title),
                    getString(R.string.txt_workout_duration_info))
            3 -> InfoSheet(this).show(
                    getString(R.string.txt_muscle_selection_title),
                    getString(R.string.txt_muscle_selection_info))
            4 -> InfoSheet(this).show(
                    getString(R.string.txt_muscle_prio_title),
                    getString(R.string.txt_muscle_prio_info))
            else -> Timber.d("Unsupported info for page %s", viewPager.currentItem)
        }
    }

    override fun configViewsInPages() {
        // A new goal feeds the frequency picker, and the muscle picker's selection feeds the
        // priority picker's group list.
        goalPicker!!.subscribe(frequencyPicker!!.getGoalSubscriber()).disposeBy(subscriptions)

        musclePicker!!.subscribe(musclePrioPicker!!.getMuscleGroupSubscriber()).disposeBy(subscriptions)

        // combineLatest emits only after every source has emitted once. Goal and frequency give
        // the maximum split, and that split plus the duration index gives the maximum muscle
        // count, which the presenter maps to a suggested selection array.
        val onlyMuscleSelection = Observable.combineLatest(
                Observable.combineLatest(
                        goalPicker!!.getObservable(), frequencyPicker!!.getObservable(),
                        BiFunction<Int, Int, Int> { goal, frequency -> presenter.getMaxSplit(goal, frequency)}),
                workoutDurationPicker!!.getObservable(),
                BiFunction<Int, Int, Int> { split, workoutDurationIndex -> presenter.getMaxMuscles(split, workoutDurationIndex)})
                .map { presenter.getMuscleSelection(it) }
        // The suggested selection is applied only when the pre-selection trigger is true. The
        // Boolean result is discarded, because the stream exists only for this side effect.
        Observable.combineLatest(onlyMuscleSelection, musclePicker!!.getPreSelectionObservable(),
                BiFunction<Array<Int>, Boolean, Boolean> { selection, trigger ->
                    if(trigger) {
                        musclePicker!!.setMuscles(selection)
                    }
                    true
                })
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
                .disposeBy(subscriptions)

        // Builds the allowed muscle count range: the minimum comes from the minimum split alone,
        // and the maximum comes from the maximum split and the duration index.
        Observable.combineLatest(
                Observable.combineLatest(goalPicker!!.getObservable(), frequencyPicker!!.getObservable(),
                        BiFunction<Int, Int, Pair<Int, Int>> { goal, frequency ->
                            Pair(presenter.getMinSplit(goal, frequency), presenter.getMaxSplit(goal, frequency))
                        }),
                workoutDurationPicker!!.getObservable(), BiFunction<Pair<Int, Int>, Int, Pair<Int, Int>> {
                    splitRange, workoutDurationIndex ->
                    Pair(presenter.getMinMuscles(splitRange.first),
                            presenter.getMaxMuscles(splitRange.second, workoutDurationIndex))
                })
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(musclePicker!!.getMuscleMinMaxSubscriber())
                .disposeBy(subscriptions)
        musclePicker!!.subscribeIndicator().disposeBy(subscriptions)

        // The muscle picker also receives the minimum split whenever goal or frequency changes.
        Observable.combineLatest(goalPicker!!.getObservable(), frequencyPicker!!.getObservable(),
                BiFunction<Int, Int, Int> { goal, frequency -> presenter.getMinSplit(goal, frequency)})
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(musclePicker!!.getMinSplitSubscriber())
                .disposeBy(subscriptions)

        // Option 0 takes the suggestion, clears the priority to -1 and creates the plan at once.
        // Any other option hides the option picker and rebuilds the menu, so the info button
        // returns and page 3 can pass validate.
        muscleOptionPicker!!.getObservable()
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { clicked ->
                    when (clicked) {
                        0 -> {
                            musclePicker!!.onClickSuggestion()
                            musclePrioPicker?.let { it.prioMuscle = -1 }
                            createPlan()
                        }
                        else -> {
                            muscleOptionPicker?.let { it.visible = false }
                            invalidateOptionsMenu()
                        }
                    }

                }
                .disposeBy(subscriptions)
    }

    /**
     * Checks every 500 ms until the toolbar contains the btn_info view, because the target view
     * needs it. Each retry subscribes again and adds another disposable to subscriptions.
     */
    private fun subscribeHelpHint() {
        Observable.just(0)
            .delay(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.trampoline())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if(toolbar.findViewById<View>(R.id.btn_info) != null) {
                    showHelpHint()
                } else {
                    subscribeHelpHint()
                }
            }
            .disposeBy(subscriptions)
    }

    private fun showHelpHint() {
        val keyValueStorage = KeyValueStorage.get()
        // The help tutorial flag is set to false before the target appears, so it is stored even
        // if the user cancels the hint.
        keyValueStorage.showHelpTut(false)
        TapTargetView.showFor(this,
            TapTarget
                .forToolbarMenuItem(
                    toolbar, R.id.btn_info,
                    getString(R.string.txt_tut_help_icon_title),
                    getString(R.string.txt_tut_help_icon_subtitle)
                )
                .titleTextSize(20)
                .descriptionTextSize(16)
                .textColor(R.color.white)
                .descriptionTextAlpha(1f)
                .cancelable(true),
            object : TapTargetView.Listener() {
                // Tapping the highlighted icon opens the info sheet for the current page, just
                // like the menu button.
                override fun onTargetClick(view: TapTargetView) {
                    super.onTargetClick(view)
                    showInfoSheet()
                }

                override fun onOuterCircleClick(view: TapTargetView?) {
                    super.onOuterCircleClick(view)
                    // Dismisses the hint without the success animation. The nullable parameter is
                    // force-unwrapped here.
                    view!!.dismiss(false)
                }
            })
    }

    @OnClick(R.id.icNext, R.id.btnNext)
    fun onClickNext() {
        val currentItem = viewPager.currentItem
        // Moves forward only when this is not the last page and the current page is below the
        // highest valid page. Otherwise the branches below explain why it stopped.
        if(currentItem < viewPager.adapter!!.count - 1 && currentItem < getCurrentValidPage()) {
            viewPager.setCurrentItem(viewPager.currentItem + 1, true)
        } else {
            // Pages 0 to 2 give a generic error. From page 3 on, the muscle picker's validation
            // decides: -1 means too few muscles, 1 means too many, and any other value lets the
            // last page create the plan once validate passes.
            if(currentItem < 3) {
                showMessage(getString(R.string.err_wizard_incomplete))
            } else if(musclePicker!!.getValidation() == -1 ) {
                showMessage(getString(R.string.err_few_muscles))
            } else if(musclePicker!!.getValidation() == 1 ) {
                showMessage(getString(R.string.err_many_muscles))
            } else if(currentItem == viewPager.adapter!!.count-1 && validate()){
                createPlan()
            }
        }
    }

    /**
     * Maps a page index to its picker's check. A null picker or an unknown index counts as
     * invalid.
     */
    override fun validate(page: Int): Boolean = when(page) {
        0 -> goalPicker?.let { it.isValid() } ?: false
        1 -> frequencyPicker?.let { it.isValid() } ?: false
        2 -> workoutDurationPicker?.let { it.isValid() } ?: false
        // Page 3 needs the option picker to exist and be dismissed as well as a valid muscle
        // selection, so choosing an option is required to leave this page.
        3 -> muscleOptionPicker!=null && !muscleOptionPicker!!.visible && musclePicker?.let {
            it.isValid()
        }?:false
        4 -> musclePrioPicker?.let { it.isValid() } ?: false
        else -> {
            Timber.d("Unexpected case %d for page validation", page)
            false
        }
    }

    fun setData(createPlanEntity: CreatePlanEntity?) {
        if(goalPicker == null) {
            // The stored Observable calls setData again with the same entity, but only once
            // something subscribes to loadedPagesCallback.
            loadedPagesCallback = Observable.create<Void> { setData(createPlanEntity) }
        } else {
            if(createPlanEntity != null) {
                goalPicker!!.setSelection(createPlanEntity.goal)
                // Reverses the +1 in createPlan; for example, a stored frequency of 3 selects
                // index 2.
                frequencyPicker!!.setSelection(createPlanEntity.frequency -1)
                workoutDurationPicker!!.workoutDuration = createPlanEntity.duration

                // muscle group selection after preselection
                Observable.timer(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.trampoline())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        musclePicker!!.setMuscles(createPlanEntity.muscleGroups)
                        // The priority is set after the muscles so that it applies to the restored
                        // muscle set, not the earlier default.
                        musclePrioPicker!!.prioMuscle = createPlanEntity.prioritizedMuscle
                    }
                    .disposeBy(subscriptions)
            }
            // Each emission from the goal, frequency or duration picker moves the pager forward
            // one page after 500 ms. The subscription is made even when no entity is given.
            Observable.merge(goalPicker!!.getObservable(), frequencyPicker!!.getObservable(), workoutDurationPicker!!.getObservable())
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewPager.setCurrentItem(viewPager.currentItem+1, true) }
                .disposeBy(subscriptions)
        }
    }
}
