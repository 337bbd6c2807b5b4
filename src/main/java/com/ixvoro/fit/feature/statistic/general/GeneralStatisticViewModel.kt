/*
 * Works out all-time workout totals for one plan or for every plan, and tells observers when they
 * are ready. Construction starts doPreCalculation on the computation scheduler. It reads plans
 * from Realm, adds session counts, elapsed time, qualifying sets and moved weight into the public
 * counters, then pushes true into isDataReady. The counters only hold final values after that
 * signal, and onDestroy disposes the background subscription.
 */
package com.ixvoro.fit.feature.statistic.general

import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.model.Plan
import com.ixvoro.fit.model.repository.PlanRepo
import com.ixvoro.fit.util.WeightUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.realm.Realm

class GeneralStatisticViewModel(private val planId:Long) {
    var completedSessions = 0
    var totalTimeInMin = 0
    var finishedSets = 0
    var weightMoved = 0

    val isDataReady = BehaviorSubject.createDefault(false)

    private val disposable : Disposable

    init {
        // The emitter is never signalled, and the work runs inside the create callback. So
        // isDataReady fires on the computation thread, and subscribers must switch threads
        // themselves.
        disposable = Observable.create<Any> {
            doPreCalculation()
            isDataReady.onNext(true)
        }.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe()
    }

    fun onDestroy(){
        disposable.dispose()
    }

    private fun doPreCalculation(){
        val unit = KeyValueStorage.get().unit
        val realm = Realm.getDefaultInstance()!!
        var plans = listOf<Plan>()
        // A negative planId selects every plan; otherwise the single plan with that id must exist.
        if(planId<0)
            plans = PlanRepo.getAll(realm)
        else
            plans = listOf(PlanRepo.getById(realm,planId)!!)

        for(plan in plans){
            val repUnit = plan.method.repFactor

            for(session in plan.sessions){
                if(session.workoutRecords.size<=0)
                    continue
                // Each workout record adds one, so a session done three times counts as three.
                completedSessions+=session.workoutRecords.size

                // summed in seconds here, converted to minutes at the end
                for(record in session.workoutRecords){
                    totalTimeInMin+=((record.end.time-record.start.time)/1000).toInt()
                }

                for(i in 0 until session.exercises.size){
                    val exerciseRecord = session.records[i]!!
                    for(entry in exerciseRecord.entries){
                        // An entry is skipped whole if its first rep count is zero or less, or if
                        // its unit lies outside 0..1.
                        if(entry.reps[0]!!<=0 || entry.unit !in 0..1)
                            continue
                        for(j in 0 until entry.reps.size){
                            val set = entry.getSet(j).also {
                                it.reps*=repUnit.toInt()
                                it.convertTo(unit)
                            }
                            val weightPure = WeightUtil.calcTotalWeight(session.exercises[i]!!,set.weight,set.weightUnit)
                            if(set.reps<=0 || weightPure<0)
                                continue
                            finishedSets+=1
                            // Each counted set adds its reps times the total weight, turned into
                            // an Int per set.
                            weightMoved+=(set.reps*weightPure).toInt()
                        }
                    }
                }
            }
        }

        // Integer division drops the leftover seconds, so 150 seconds in total becomes 2 minutes.
        totalTimeInMin/=60
        realm.close()
    }
}
