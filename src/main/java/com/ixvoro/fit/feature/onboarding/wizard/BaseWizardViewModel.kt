/*
 * Base view model for an onboarding wizard, holding the ordered WizardPage list, a PublishSubject
 * for view events and a BehaviorSubject for a blocked flag. Validation mostly checks whether a
 * page's BehaviorSubject has received a value, so pages must be assigned before validate or
 * getLastValidPage is called. Subclasses add their Rx subscriptions to bag, which is disposed in
 * onCleared, and implement onFinishWizard.
 */
package com.ixvoro.fit.feature.onboarding.wizard

import androidx.lifecycle.ViewModel
import com.ixvoro.fit.activity.ViewEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseWizardViewModel : ViewModel(){

    object CustomEvents{
        const val finishAnimation: String = "finishAnimation"
    }

    /**
     * PublishSubject does not replay, so an observer that subscribes after an event is emitted
     * misses it.
     */
    val viewEventSubject: PublishSubject<ViewEvent> = PublishSubject.create()

    protected val bag = CompositeDisposable()
    protected var finishEnabled: AtomicBoolean = AtomicBoolean(true)

    var pages: List<WizardPage> = listOf()
    /**
     * Starts as false and replays its latest value to each new subscriber.
     */
    protected val blockedSubject:BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    override fun onCleared() {
        super.onCleared()
        bag.dispose()
    }

    /**
     * Returns the index of the first page that fails validate, or pages.size when all pass; e.g.
     * results [true, true, false, true] give 2, three passing pages give 3, and an empty list
     * gives 0. Every page is validated before the search.
     */
    fun getLastValidPage():Int{
        val validPages = pages.indices.map { position-> validate(position) }
        return if (validPages.contains(false)){
            for ((index, valid) in validPages.withIndex()){
                if (!valid) return index
            }
            -1
        }
        else{
            validPages.size
        }
    }

    /**
     * Throws IndexOutOfBoundsException when position is outside pages.
     */
    open fun validate(position:Int):Boolean{
        val page = pages[position]
        when (page){
            is WizardPage.ProfilePage -> {
                val subjects = listOf(
                    page.unitSubject,
                    page.genderSubject,
                    page.ageSubject,
                    page.heightSubject,
                    page.weightSubject
                )
                return subjects.all { it.hasValue() }
            }
            is WizardPage.GoalPage -> {
                return page.viewModel.subject.hasValue()
            }
            is WizardPage.BodyShapePage -> {
                return page.subject.hasValue()
            }
            is WizardPage.DreamBodyPage -> {
                return page.subject.hasValue()
            }
            is WizardPage.ProblemAreaPage -> {
                return page.subject.hasValue()
            }
            is WizardPage.ExperiencePage -> {
                return page.subject.hasValue()
            }
            is WizardPage.WorkoutDaysPage -> {
                // A days selection counts only when present and non-empty.
                if (!page.viewModel.subject.hasValue()) return false
                val value = page.viewModel.subject.value
                return if (value == null || value.isEmpty()) false else true
            }
            is WizardPage.WorkoutDurationPage -> {
                if (!page.viewModel.subject.hasValue()) return false
                // hasValue was checked just above, so the value is non-null here; zero passes and
                // any negative value fails.
                val value = page.viewModel.subject.value!!
                return if (value < 0) false else true
            }
            is WizardPage.ToolsPage -> {
                return page.subject.hasValue()
            }
            is WizardPage.MusclePrioPage -> {
                // Always passes, whatever its subjects hold.
                return true

            }
            else -> {}
        }
        // Pages without a required input are always valid
        return true
    }


    abstract fun onFinishWizard()

    fun onSubscriptionBought() {
        blockedSubject.onNext(false)
    }
}
