/*
 * Loads a plan by id from PlanRepo and exposes its properties, session colors, session muscles and
 * the selected session index for the plan info view. Until the plan is found, initPlan tries again
 * every 100 ms on the main thread. isDataReady turns true only after plan is assigned. The derived
 * getters must not be read before then, because plan is lateinit.
 */
package com.ixvoro.fit.feature.plan.info

import androidx.lifecycle.ViewModel
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.model.Plan
import com.ixvoro.fit.model.repository.PlanRepo
import com.ixvoro.fit.util.ColorUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

open class PlanInfoViewModel(val planId: Long) : ViewModel() {
	private val disposeBag = CompositeDisposable()
	var isDataReady = BehaviorSubject.createDefault(false)

	protected lateinit var plan: Plan

	/**
	 * Starts at session 0 and replays the latest index to each new subscriber.
	 */
	var selectedSession = BehaviorSubject.createDefault(0)

	val goal: Int
		get() = plan.method.goal

	val planDuration: Int
		get() = plan.weeks

	val frequency: Int
		get() = plan.frequency

	val split: Int
		get() = plan.sessions.size

	val hasEnduranceSession: Boolean
		get() = plan.method.goal == 4

	val sessionColorIndexes: List<Int>
		get() = ColorUtil.getSessionColorIndexes(plan.method.goal, split)

	/**
	 * Returns one set per session, in session order, which matches the chip indexes.
	 */
	val sessionMuscles: List<Set<Int>>
		get() = plan.sessions
            .map { session -> session.musclesWithExercises.toSet() }

	init {
		initPlan()
	}

	private fun initPlan() {
		val plan = PlanRepo.getById(planId)

		if (plan != null) {
			this.plan = plan

			isDataReady.onNext(true)
		} else {
			// Retry shortly until the plan is available
			val delay = Observable.just(0)
                    .delay(100, TimeUnit.MILLISECONDS)
                	.subscribeOn(Schedulers.trampoline())
        			.observeOn(AndroidSchedulers.mainThread())

			// Retries as long as getById returns null. Each pending retry is kept in disposeBag,
			// so onCleared stops the polling.
			delay.subscribe { initPlan() }.disposeBy(disposeBag)
		}
	}

	override fun onCleared() {
		disposeBag.dispose()
	}

	fun selectSession(sessionIndex: Int) {
		val selected = selectedSession.value
		// Emits only when the index changes, so tapping the chip that is already selected does not
		// redraw the view.
		if (selected == null || selected != sessionIndex) {
			selectedSession.onNext(sessionIndex)
		}
	}
}
