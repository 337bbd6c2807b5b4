/*
 * Builds the ordered page list for one exercise of a workout session on top of
 * SimpleWorkoutViewModel. Pages run: the exercise page, a break page resuming a stored break still
 * running, optional warmup weight and rep pages, then weight, rep and break pages for each set. It
 * reads and fills the base class's shared fields, such as pages, setViewData, breakViewModels,
 * showSetIntro and bag. Break pages are wired to emit a Refresh view event when their break
 * finishes.
 */
package com.ixvoro.fit.feature.workout.simple.go

import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.activity.ViewEvent
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.extension.isHomeApp
import com.ixvoro.fit.feature.workout.simple.SimpleBreakViewModel
import com.ixvoro.fit.feature.workout.simple.SimpleWorkoutPage
import com.ixvoro.fit.feature.workout.simple.SimpleWorkoutViewModel
import com.ixvoro.fit.util.RepsUtil
import java.util.GregorianCalendar

open class GoWorkoutViewModel(
    planId: Long,
    sessionIndex: Int,
    exerciseIndex: Int,
    hasWarmup: Boolean,
    sessionProgress: Int
) : SimpleWorkoutViewModel(planId, sessionIndex, exerciseIndex, hasWarmup, sessionProgress) {

    init {
        // Must run before initPages, which reads session.exercises; the !! throws if the plan has
        // no session at sessionIndex.
        session = plan.sessions[sessionIndex]!!
        initViewData()
        initPages()
    }

    private fun initPages() {
        pages.add(SimpleWorkoutPage.ExercisePage(exercise))

        val breakTimerEnd = KeyValueStorage.get().breakTimerEnd

        val isBreakTimerActive = breakTimerEnd.after(GregorianCalendar())
        val isAnyBreakViewModelActive = breakViewModels.any { it.breakEnd?.after(GregorianCalendar()) == true }

        // A stored break end still in the future while no per-set break model is running means a
        // break is still pending; for example, a stored end 30 s ahead with every breakEnd null
        // adds a RemainingBreakPage right after the exercise page.
        if (isBreakTimerActive && !isAnyBreakViewModelActive) {
            val model = SimpleBreakViewModel(getBreakDuration())
            model.setData(breakTimerEnd, breakTimerEnd)
            // The set previewed in that break is the warmup when there is one, otherwise the first
            // working set.
            val setViewData = if (hasWarmup) warmupSetViewData else setViewData[0]
            pages.add(SimpleWorkoutPage.RemainingBreakPage(model, setViewData, exercise, hasWarmup))

        }
        // The home app allows up to 200 reps; otherwise the limit depends on the method.
        val maxRepInput = if (isHomeApp()) 200 else RepsUtil.getMaxRepInput(method)

        // Bodyweight exercises get no weight page; listOfNotNull drops the null.
        if (hasWarmup) {
            pages.addAll(
                listOfNotNull(
                    if (!exercise.isBodyweightExercise) SimpleWorkoutPage.WarmupWeightPage(
                        warmupSetViewData,
                        exercise
                    ) else null,
                    SimpleWorkoutPage.WarmupRepPage(warmupSetViewData, maxRepInput, exercise)
                )
            )

        }

        // Each set adds two or three pages, so three weighted sets give nine pages;
        // breakViewModels[index] must exist for every set, and the last set's break gets null as
        // its next set.
        setViewData.forEachIndexed { index, data ->
            pages.addAll(
                listOfNotNull(
                    if (!exercise.isBodyweightExercise) SimpleWorkoutPage.WeightPage(data, exercise) else null,
                    SimpleWorkoutPage.RepPage(data, maxRepInput, exercise),
                    SimpleWorkoutPage.BreakPage(
                        breakViewModels[index],
                        setViewData.getOrNull(index + 1),
                        exercise
                    )
                )
            )
            showSetIntro.add(true)
        }

        // Avoid immediately starting a break for last set of last exercise
        if (sessionProgress == session.exercises.size - 1) pages.remove(pages.last { true })
        // Only BreakPage instances are subscribed; a RemainingBreakPage is not, and neither is a
        // final break page already removed above. Subscriptions are disposed with bag.
        pages.filterIsInstance<SimpleWorkoutPage.BreakPage>().forEach {
            it.breakViewModel.getBreakFinishedObservable()
                .filter { it }
                .subscribe { viewEventSubject.onNext(ViewEvent.Refresh) }
                .disposeBy(bag)
        }
    }

}
