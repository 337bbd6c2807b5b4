/*
 * Loads one exercise's recorded sets on a computation thread into statisticData, then calls
 * view.onDataReady on the main thread. With a known exercise it first picks the unit that most
 * entries use, then gathers the sets in that unit, scales reps by the plan method's rep factor,
 * converts, filters and sorts them by time. Without one it fills twelve synthetic weekly sets and
 * sets isExample. calcRM, hasData, unit and isExample depend on that background work, so they are
 * only meaningful after onDataReady; onDestroy disposes the work so the callback cannot reach a
 * destroyed view.
 */
package com.ixvoro.fit.feature.statistic.exercise

import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.feature.statistic.IStatisticView
import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.model.Session
import com.ixvoro.fit.model.Set
import com.ixvoro.fit.model.repository.ExerciseRepo
import com.ixvoro.fit.model.repository.PlanRepo
import com.ixvoro.fit.model.repository.SessionRepo
import com.ixvoro.fit.util.WeightUtil
import com.ixvoro.fit.util.WorkoutUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import java.util.Calendar
import java.util.Collections
import java.util.GregorianCalendar
import java.util.LinkedList

class ExerciseStatisticPresenter(view: IStatisticView, exerciseId: Int, private val planId: Long) {

    /**
     * Looked up on the constructing thread and used only by calcRM; the background steps query
     * their own Realm.
     */
    private val exercise: Exercise?
    val statisticData: MutableList<Set>
    var isExample = false
    private var disposable : Disposable? = null
    var unit = 0
        private set

    init {
        statisticData = ArrayList()
        this.exercise = ExerciseRepo.getById(exerciseId)

        /*
        Load Data in Background, calculate and prepare statisticData
         */
        if (exercise != null){
            disposable =
                Observable
                    .create<Any> { emitter ->
                        unit = getPreferedUnit(exerciseId)
                        // unit has to be assigned first, because doPreCalculation keeps only sets
                        // in that unit.
                        doPreCalculation(exerciseId, unit)

                        emitter.onComplete()
                    }
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete { view.onDataReady() }
                    .subscribe()
        } else {
            disposable =
                Observable
                    .create<Any> { emitter ->
                        createDummyData()
                        isExample = true
                        emitter.onComplete()
                    }
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete { view.onDataReady() }
                    .subscribe()
        }
    }

    fun onDestroy(){
        disposable?.dispose()
    }

    /**
     * With a plan it counts only that plan's session for the exercise; otherwise it counts every
     * session of the exercise. Unit 2 counts as pounds, -1 is ignored and any other unit counts as
     * kg. Pounds win only on a strict majority: 3 lbs against 3 kg falls back to the stored unit
     * setting.
     */
    private fun getPreferedUnit(exerciseId: Int): Int {
        val realm = Realm.getDefaultInstance()
        val exercise = ExerciseRepo.getById(realm, exerciseId)
        val plan = PlanRepo.getById(realm, planId)

        val allSessions = LinkedList<Session>()

        if (plan != null) {
            val session = plan.getSession(exercise)
            allSessions.add(session)
        } else {
            allSessions.addAll(SessionRepo.getBy(realm, exercise!!))
        }

        var countKg = 0
        var countPounds = 0
        for (session in allSessions) {
            val idx = session.exercises.indexOf(exercise)
            // records is indexed in step with exercises, so the exercise's position selects its
            // record.
            val record = session.records[idx]
            for (entry in record!!.entries) {
                if (entry.unit == 2)    // lbs
                    ++countPounds
                else if (entry.unit != -1)    // any unit but unspecified
                    ++countKg
            }
        }

        val preferedUnit = if (countPounds <= countKg) {
            KeyValueStorage.get().unit
        } else {
            2
        }
        // The Realm was opened on this background thread and is closed on it before returning.
        realm.close()

        return preferedUnit
    }

    private fun doPreCalculation(exerciseId: Int, preferedUnit: Int) {

        /*
        collect the sets of all sessions that match the preferred unit
         */
        val realm = Realm.getDefaultInstance()
        val exercise = ExerciseRepo.getById(realm, exerciseId)

        val isBodyWeightExercise = exercise!!.isBodyweightExercise
        val sessions = SessionRepo.getBy(realm, exercise)

        for (session in sessions) {
            val plan = PlanRepo.getBy(realm, session)

            // Sessions without a plan are dropped, because the rep factor comes from the plan's
            // method.
            if (plan == null) continue

            val repFactor = plan.method.repFactor

            val idx = session.exercises.indexOf(exercise)
            val record = session.records[idx]

            val size = record!!.entries.size
            for (i in 0 until size) {
                val entry = record.entries[i]
                if (entry.unit < 0)  // skip unspecific records
                    continue
                // A preferred unit below 2 accepts every entry below 2, while a preferred unit of
                // 2 or more needs an exact match. For example, with preferred 1 an entry in 0 is
                // kept and one in 2 is skipped.
                if (preferedUnit < 2) {
                    if (entry.unit >= 2)    // if kg -> skip lbs
                        continue
                } else if (entry.unit != preferedUnit)  // otherwise only the preferred unit
                    continue

                val set = entry.getSet(0)
                // A missing set timestamp falls back to the start of the workout record at the
                // same index, if that index exists.
                if (set.timestamp == null && i < session.workoutRecords.size) {
                    val record1 = session.workoutRecords[i]
                    set.timestamp = record1.start
                }
                if (set.timestamp == null)  // no timestamp to sort by
                    continue

                /* apply the rep factor of the plan's method */
                set.reps = (set.reps * repFactor).toInt()
                set.convertTo(preferedUnit)

                // && binds tighter than ||: weighted exercises drop sets with negative weight, and
                // bodyweight exercises drop sets with zero or fewer reps.
                if (!isBodyWeightExercise && set.weight < 0 ||
                        isBodyWeightExercise && set.reps <= 0)
                    continue

                statisticData.add(set)
            }
        }

        // Sorted by time so the chart and hasData see chronological order; a set still missing a
        // timestamp was skipped above.
        Collections.sort(statisticData, SetComparator())
        realm.close()
    }

    /**
     * With an exercise, the total weight from WeightUtil and the reps give a one-rep max. In
     * example mode the stored weight is used as is, since the dummy sets have 1 rep. Either way
     * the result is then converted to the rm-rep max.
     */
    fun calcRM(set: Set, rm: Int): Float {
        val weight : Float
        var oneRepMax = 0f

        if (exercise != null) {
            weight = WeightUtil.calcTotalWeightForStatistic(exercise, set.weight, set.extraWeight, set.bodyWeight, set.weightUnit)
            oneRepMax = WorkoutUtil.getOneRepMax(weight, set.reps.toFloat())
        } else {
            oneRepMax = set.weight
        }

        oneRepMax = WorkoutUtil.getXRepMax(oneRepMax, rm)
        return oneRepMax
    }

    private fun createDummyData() {
        unit = KeyValueStorage.get().unit

        // Each weight is the previous one scaled by 1 plus the change in factor: 100, then 120,
        // 144 and 151.2. Where the factor falls, for example 0.5 to 0.45, the weight shrinks by
        // 5%.
        val factors = floatArrayOf(0f, 0.2f, 0.4f, 0.45f, 0.5f, 0.45f, 0.6f, 0.75f, 0.8f, 0.9f, 0.8f, 0.8f)
        val weights = FloatArray(factors.size)
        weights[0] = 100f
        for (i in 1 until factors.size) {
            weights[i] = weights[i-1]*(1.0f+factors[i]-factors[i-1])
        }

        for (i in weights.indices) {
            val cal = GregorianCalendar()
            // Set i is dated 12 - i weeks ago, so the series runs from 12 weeks ago to 1 week ago
            // in ascending order.
            cal.add(Calendar.WEEK_OF_YEAR, (factors.size-i) * -1)

            val set = Set()
            set.weight = weights[i]
            set.reps = 1
            set.timestamp = cal.time
            set.weightUnit = KeyValueStorage.get().unit

            statisticData.add(set)
        }
    }

    /**
     * Sorts in ascending time order. It force-unwraps timestamps, which holds because both fill
     * paths keep only sets with a timestamp.
     */
    inner class SetComparator : Comparator<Set> {
        override fun compare(p0: Set, p1: Set): Int {
            val t0 = p0.timestamp!!.time
            val t1 = p1.timestamp!!.time
            return if (t0 < t1) -1 else if (t0 > t1) 1 else 0
        }
    }

    /**
     * Checks the half-open range [start, end) in epoch milliseconds and returns on the first set
     * inside it.
     */
    fun hasData(start: Long, end: Long) : Boolean {
        for (set in statisticData) {
            if (set.timestamp == null)
                continue
            if (set.timestamp!!.time >= start && set.timestamp!!.time < end)
                return true
        }
        return false
    }
}
