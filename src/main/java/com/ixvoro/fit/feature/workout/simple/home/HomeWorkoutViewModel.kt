/*
 * Builds the ordered page list for one exercise of a home workout. The list opens with the
 * exercise page. An extra remaining-break page follows when a stored break end still lies ahead
 * and no break view model is counting down. Each set then adds a timer page, a rep-count page and
 * a break page. The trailing break is dropped when this is the session's last exercise. Every
 * remaining BreakPage's finish signal triggers a Refresh view event. Timer pages are stopped when
 * Done is pressed on them.
 */
package com.ixvoro.fit.feature.workout.simple.home

import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.activity.ViewEvent
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.feature.workout.simple.SimpleBreakViewModel
import com.ixvoro.fit.feature.workout.simple.SimpleWorkoutPage
import com.ixvoro.fit.feature.workout.simple.SimpleWorkoutViewModel
import com.ixvoro.fit.util.WorkoutUtil

import java.util.GregorianCalendar

open class HomeWorkoutViewModel(
        planId: Long,
        sessionIndex: Int,
        exerciseIndex: Int,
        hasWarmUp: Boolean,
        sessionProgress: Int
) : SimpleWorkoutViewModel(planId, sessionIndex, exerciseIndex, hasWarmUp, sessionProgress) {

    // ------------------------------------------------------------------------------------
    //
    // Properties
    //
    // ------------------------------------------------------------------------------------

    private val timerViewModels = mutableListOf<TimerViewModel>()

    // ------------------------------------------------------------------------------------
    //
    // Initialization
    //
    // ------------------------------------------------------------------------------------

    init {
        // session must be set before the init calls below, because initPages reads
        // session.exercises. The !! throws if the plan has no session for sessionIndex.
        session = plan.sessions[sessionIndex]!!

        initViewData()
        // initPages indexes setViewData and breakViewModels, so it runs after initViewData has
        // prepared the view data.
        initPages()
    }

    private fun initPages() {

        pages.add(SimpleWorkoutPage.ExercisePage(exercise))

        val breakEnd = KeyValueStorage.get().breakTimerEnd

        // Both conditions must hold. For example, a stored end 30 s from now adds the page only
        // when no break view model has its own end still in the future, which avoids showing a
        // second running break.
        if (breakEnd.after(GregorianCalendar()) && breakViewModels.none { viewModel ->
                    viewModel.breakEnd?.after(GregorianCalendar()) == true
                }) {

            // The stored end time is passed for both arguments of setData.
            val breakViewModel = SimpleBreakViewModel(getBreakDuration())
            breakViewModel.setData(breakEnd, breakEnd)

            // first()!! requires at least one set; an empty setViewData throws here.
            pages.add(SimpleWorkoutPage.RemainingBreakPage(
                    breakViewModel,
                    setViewData.first()!!,
                    exercise,
                    false
            ))
        }

        // Alternating exercises get 1.5 times the base duration, truncated toward zero. A base of
        // 40 gives 60 and a base of 45 gives 67.
        var duration = WorkoutUtil.getTimerDuration(method.goal)

        // In the case of an alternating exercise the duration will be multiplied by 1.5
        if (exercise.isAlternating) {
            // Increase the duration here
            duration = (duration * 1.5f).toInt()
        }

        // The one-sided mode applies only when a one-sided variation exists and the exercise is
        // not alternating, since alternating exercises already get the longer duration above.
        val hasOneSided = exercise.hasOnesidedVariation() && !exercise.isAlternating

        // Each set adds exactly three pages in timer, reps, break order. breakViewModels must
        // therefore hold at least as many entries as setViewData. nextSetViewData is null for the
        // last set.
        setViewData.forEachIndexed { index, data ->

            // Create a TimerViewModel for the Timer page of this Set
            val timerViewModel = TimerViewModel(duration, hasOneSided)
            timerViewModels.add(timerViewModel)

            val newPages = listOfNotNull(
                    // Set Page
                    SimpleWorkoutPage.TimerPage(data, timerViewModel, exercise),

                    // Count Reps Page
                    SimpleWorkoutPage.BodyWeightRepPage(
                            data,
                            200,
                            exercise
                    ),

                    // Break Page (could be last break which will not be shown in the UI)
                    SimpleWorkoutPage.BreakPage(
                            breakViewModel = breakViewModels[index],
                            nextSetViewData = setViewData.getOrNull(index + 1),
                            exercise = exercise
                    )
            )

            pages.addAll(newPages)

            // Enable showing the Intro Page before this set
            showSetIntro += true
        }

        // Last exercise
        if (sessionProgress == session.exercises.size - 1) {
            // The last page added is the final set's break page, so this drops it. For example,
            // with 4 exercises the drop happens when sessionProgress is 3.
            pages.remove(pages.last())
        }

        // Update UI on break finished
        pages.filterIsInstance<SimpleWorkoutPage.BreakPage>().forEach {

            // This runs after the removal above, so the dropped break gets no subscription. Only
            // true values trigger a Refresh, and each subscription lives until bag is disposed.
            it.breakViewModel.getBreakFinishedObservable().filter { it }.subscribe {

                viewEventSubject.onNext(ViewEvent.Refresh)
            }.disposeBy(bag)

        }
    }

    // ------------------------------------------------------------------------------------
    //
    // UI-Callbacks
    //
    // ------------------------------------------------------------------------------------

    override fun onClickedDone(position: Int) {
        // The base handling runs first; the timer is stopped only when the Done position is a
        // TimerPage, and other page types are left untouched.
        super.onClickedDone(position)

        // Stop the Timer on the current page
        val page = pages[position]

        if (page is SimpleWorkoutPage.TimerPage) {
            page.timerViewModel.stopCounter(true)
        }
    }

    // ------------------------------------------------------------------------------------
    //
    // Overridden Public Methods
    //
    // ------------------------------------------------------------------------------------

    override fun getBreakDuration() = WorkoutUtil.homeExerciseBreakDuration
}
