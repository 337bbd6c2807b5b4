/*
 * Upgrades stored app data from the schema version passed in, one version step at a time, until
 * the last known step. Each `if` block checks the local counter, changes data, then raises the
 * counter, so the next block sees the new value and one call can run many steps in a row. Steps
 * change Realm objects inside `realm.executeTransaction` blocks, or change settings in
 * `KeyValueStorage` and the repository objects. Reads such as `PlanRepo.getAll()` or `findAll()`
 * usually run before the transaction that writes to those results. Some steps only move the
 * counter forward.
 */
package com.ixvoro.fit

import android.util.SparseIntArray

import com.ixvoro.fit.controller.PermissionController
import com.ixvoro.fit.controller.QuestUseCase
import com.ixvoro.fit.model.EnduranceRecord
import com.ixvoro.fit.model.Method
import com.ixvoro.fit.model.MethodExplanation
import com.ixvoro.fit.model.Plan
import com.ixvoro.fit.model.Record
import com.ixvoro.fit.model.RecordEntry
import com.ixvoro.fit.model.Role
import com.ixvoro.fit.model.Session
import com.ixvoro.fit.model.SessionMuscleGroup
import com.ixvoro.fit.model.User
import com.ixvoro.fit.model.WarmupRecord
import com.ixvoro.fit.model.WeightSuggestion
import com.ixvoro.fit.model.repository.EnduranceRepo
import com.ixvoro.fit.model.repository.PendingRecordRepo
import com.ixvoro.fit.model.repository.PlanRepo
import com.ixvoro.fit.model.repository.SubscriptionRepo
import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.model.repository.WeightSuggestionRepo
import com.ixvoro.fit.util.WeightUtil

import io.realm.Realm

import java.util.Calendar
import java.util.GregorianCalendar

object DataMigrations {

    /**
     * `version` is the schema version found on disk. Every block below is tried in order, and only
     * those at or above that version run.
     */
    fun migrate(realm: Realm, version: Long) {

        // A mutable copy lets each step hand the next version on to the following check.
        var currentVersion = version
        val keyValueStorage = KeyValueStorage.get()

        // Data older than version 2 is not converted. All Realm objects and stored settings are
        // wiped, and migration goes on from 2 over empty data.
        if (currentVersion < 2L) {
            realm.deleteAll()
            keyValueStorage.clear()
            currentVersion = 2
        }

        // Versions 2 to 4 need no change. For example, 3 goes to 5, and then the next block also
        // runs.
        if (currentVersion in 2L..4) {
            currentVersion = 5
        }
        if (currentVersion == 5L || currentVersion == 6L) {
            // The alarm end time is set to the current time in milliseconds.
            keyValueStorage.setUpdateAlarmEnd(GregorianCalendar().timeInMillis)
            currentVersion = 7
        }

        // Walks plans, then sessions, then records, then entries, and replaces any null timestamp
        // with the current time at the same position.
        if (currentVersion == 7L) {
            keyValueStorage.setUpdateAlarmEnd(GregorianCalendar().timeInMillis)

            // copy all plans
            val plans = PlanRepo.getAll()

            realm.executeTransaction {

                // copy all sessions
                val sessions = ArrayList<Session>()
                plans.forEach { plan -> sessions.addAll(plan.sessions) }

                // copy all records
                val records = ArrayList<Record>()
                sessions.forEach { session -> records.addAll(session.records) }

                // copy all entries
                val entries = ArrayList<RecordEntry>()
                records.forEach { record -> entries.addAll(record.entries) }

                // handle null timestamps
                entries.forEach { entry ->
                    for (j in 0 until entry.timestamps.size) {
                        // Removing at j and inserting at j keeps the list length the same, so the
                        // index loop stays in range. For example, [t0, null, t2] becomes [t0, now,
                        // t2].
                        if (entry.timestamps[j] == null) {
                            entry.timestamps.removeAt(j)
                            entry.timestamps.add(j, GregorianCalendar().time)
                        }
                    }
                }
            }
            currentVersion++
        }

        if (currentVersion == 8L) {

            // The query runs outside the transaction, but the changes to its results are made
            // inside it.
            val recordEntries = realm.where(RecordEntry::class.java).findAll()

            realm.executeTransaction {
                // The new integer unit comes from the boolean flag: metric gives 1, otherwise 0.
                recordEntries.forEach { recordEntry ->
                    recordEntry.unit = if (recordEntry.metricUnit) 1 else 0
                }
            }
            currentVersion++
        }

        if (currentVersion == 9L) {

            // Every explanation's plain text is copied into its HTML field.
            val methodExplanations = realm.where(MethodExplanation::class.java).findAll()

            realm.executeTransaction {
                methodExplanations.forEach { methodExplanation ->
                    methodExplanation.textHtml = methodExplanation.text
                }
            }
            currentVersion++
        }

        if (currentVersion == 10L) {
            keyValueStorage.setUpdateAlarmEnd(GregorianCalendar().timeInMillis)
            currentVersion++
        }

        // Versions 11 and 12 need no change and go straight to 13.
        if (currentVersion == 11L || currentVersion == 12L) {
            currentVersion = 13
        }

        // For each exercise index i, `session.exercises`, `tempRecordEntries` and `records` are
        // read at the same index. The two other lists must be at least as long as `exercises`.
        if (currentVersion == 13L) {

            // copy all plans
            val plans = PlanRepo.getAll()
            // Body weight is read once from settings and written to every existing entry below.
            val bodyWeight = keyValueStorage.bodyWeight

            plans.forEach { plan ->
                plan.sessions.forEach { session ->
                    for (i in 0 until session.exercises.size) {

                        // The cast throws if the element at i is not a `RecordEntry`.
                        val tempRecordEntry = session.tempRecordEntries[i] as RecordEntry
                        // The last entry in the record is the latest data to carry over. It is
                        // null when the record has no entries.
                        val currentRecordEntry =
                            if (session.records[i].entries.isNotEmpty()) session.records[i].entries.last() else null

                        if (currentRecordEntry != null) {
                            // transfer recent data from recordEntry
                            realm.executeTransaction {
                                // Every stored entry gets the current body weight and the
                                // exercise's bar weight. Its unit is filled from `metricUnit` only
                                // where it is still -1.
                                session.records[i].entries.forEach { entry ->
                                    entry.bodyweight = bodyWeight
                                    entry.extraWeight = WeightUtil.getBarWeight(session.exercises[i])
                                    if (entry.unit == -1) {
                                        entry.unit = if (entry.metricUnit)  1 else 0
                                    }
                                }
                                // The temporary entry is switched to the global measuring unit
                                // before its reps and weights are rebuilt.
                                tempRecordEntry.metricUnit = keyValueStorage.measuringUnit
                                tempRecordEntry.unit = if (tempRecordEntry.metricUnit)  1 else 0
                                // The old reps and weights are deleted from Realm, not only
                                // removed from the list, and are then refilled from the latest
                                // entry.
                                tempRecordEntry.reps.deleteAllFromRealm()
                                tempRecordEntry.weights.deleteAllFromRealm()
                                tempRecordEntry.reps.addAll(currentRecordEntry.reps)
                                // Unit 2 weights, and weights already in the target system, are
                                // copied unchanged. Otherwise they are converted. For example, a
                                // metric entry copied into a non-metric temp entry goes through
                                // `convertWeight(false)`.
                                if (currentRecordEntry.unit == 2 || currentRecordEntry.metricUnit == tempRecordEntry.metricUnit) {
                                    tempRecordEntry.weights.addAll(currentRecordEntry.weights)
                                } else {
                                    tempRecordEntry.weights.addAll(currentRecordEntry.convertWeight(tempRecordEntry.metricUnit))
                                }
                            }

                        } else {
                            // With no history, the temp entry's own weights are converted only
                            // when its system differs from the global one and its unit is not 2.
                            realm.executeTransaction {
                                // switch record to global unit setting
                                val neededMetric = keyValueStorage.measuringUnit
                                if (tempRecordEntry.unit != 2 && tempRecordEntry.metricUnit != neededMetric) {
                                    val newWeights = tempRecordEntry.convertWeight(neededMetric)
                                    tempRecordEntry.weights.deleteAllFromRealm()
                                    tempRecordEntry.weights.addAll(newWeights)
                                }
                                tempRecordEntry.metricUnit = neededMetric
                                // Unit 2 is kept. Any other unit is recomputed from the new metric
                                // flag.
                                if (tempRecordEntry.unit != 2) {
                                    tempRecordEntry.unit = if (tempRecordEntry.metricUnit)  1 else 0
                                }
                            }
                        }

                    }
                }
            }
            currentVersion++
        }

        if (currentVersion == 14L) {
            PlanRepo.getCurrent()?.let {
                // An all-null array is sized to the current plan's session count. With no current
                // plan, the setting is left unchanged.
                keyValueStorage.selfMotivations = arrayOfNulls(it.sessions.size)
            }
            currentVersion++
        }

        if (currentVersion == 15L) {
            // copy all endurance records
            val enduranceRecords = EnduranceRepo.getAll()

            realm.executeTransaction {
                val filteredRecordsOld = ArrayList<EnduranceRecord>()
                // Only distance units 0 and 1 are swapped: 0 becomes 1 and 1 becomes 0. Values of
                // 2 or more are not touched.
                enduranceRecords.forEach { record -> if (record.distanceUnit < 2) filteredRecordsOld.add(record) }
                filteredRecordsOld.forEach { record ->
                    // reverse units
                    record.distanceUnit = if (record.distanceUnit == 0) 1 else 0
                }
            }
            currentVersion++
        }

        // Versions 16 and 17 only move the counter forward.
        if (currentVersion == 16L) {

            currentVersion++
        }

        if (currentVersion == 17L) {

            currentVersion++
        }

        if (currentVersion == 18L) {

            // copy all plans
            val plans = PlanRepo.getAll()

            realm.executeTransaction {
                val filteredPlans = ArrayList<Plan>()
                // Only plans whose method type is 3 get their timestamps repaired.
                plans.forEach { plan -> if (plan.method.type == 3) filteredPlans.add(plan) }

                val sessions = ArrayList<Session>()
                filteredPlans.forEach { plan -> sessions.addAll(plan.sessions) }
                sessions.forEach { session ->
                    session.records.forEach { record ->
                        for (i in 0 until record.entries.size) {
                            /**
                             * The entry's position i in the record is also used as the index into
                             * the session's workout records.
                             */
                            val entry = record.entries[i]
                            // handle null timestamps
                            for (j in 0 until entry.timestamps.size) {
                                if (entry.timestamps[j] == null) {
                                    entry.timestamps.removeAt(j)
                                    // use real workout date end if exists
                                    val timestamp =
                                        if (i < session.workoutRecords.size) session.workoutRecords[i].end
                                        else GregorianCalendar().time
                                    entry.timestamps.add(j, timestamp)
                                }
                            }
                        }
                    }
                }
            }
            currentVersion++
        }

        if (currentVersion == 19L) {
            // add missing weight suggestions

            // copy all plans
            val plans = PlanRepo.getAll()

            // A plan is kept only when its first session has at least one workout record. A plan
            // with no sessions gets -1 and is skipped.
            val filteredPlans = ArrayList<Plan>()
            plans.forEach { plan ->
                val size = plan.sessions.firstOrNull()?.workoutRecords?.size ?: -1
                if (size > 0) filteredPlans.add(plan)
            }

            filteredPlans.forEach { plan ->
                WeightSuggestionRepo.addMissing(plan.id)
            }

            // The current plan gets missing suggestions too, whether or not it passed the filter
            // above.
            PlanRepo.getCurrent()?.let { plan ->
                WeightSuggestionRepo.addMissing(plan.id)
            }

            currentVersion++
        }

        if (currentVersion == 20L) {

            // All weight suggestions are deleted first. The loops below then rebuild them with the
            // same filter as the previous step.
            realm.executeTransaction {
                realm.delete(WeightSuggestion::class.java)
            }

            // copy all plans
            val plans = PlanRepo.getAll()

            val filteredPlans = ArrayList<Plan>()
            plans.forEach { plan ->
                val size = plan.sessions.firstOrNull()?.workoutRecords?.size ?: -1
                if (size > 0) filteredPlans.add(plan)
            }

            filteredPlans.forEach { plan ->
                WeightSuggestionRepo.addMissing(plan.id)
            }

            PlanRepo.getCurrent()?.let { plan ->
                WeightSuggestionRepo.addMissing(plan.id)
            }

            currentVersion++
        }

        // A user object is built only when a token is stored. Without one, the `else` branch only
        // moves the counter forward.
        if (currentVersion == 21L && keyValueStorage.token != "") {
            val u = User()
            u.email = keyValueStorage.email
            u.username = keyValueStorage.username
            u.token = keyValueStorage.token
            u.created = GregorianCalendar().time
            val r = Role()
            r.name = "trial_user"
            u.role = r
            UserRepo.run {
                val p = profile
                if (p != null) {
                    // `realLevel` is a double, so it is compared within 1e-5. Level 6 becomes
                    // `pro_user` with level 5.0. Level 7 becomes `trainer` with level 1 + 2 ×
                    // selfAssessment, so a self-assessment of 1.5 gives 4.0.
                    if (Math.abs(p.realLevel - 6) < 1e-5) {
                        // pro user
                        r.name = "pro_user"
                        p.realLevel = 5.0
                    } else if (Math.abs(p.realLevel - 7) < 1e-5) {
                        // trainer
                        r.name = "trainer"
                        p.realLevel = 1.0 + (2 * p.selfAssessment)
                    } else {
                        // The check date defaults to now and is replaced by the profile's update
                        // date when there is one. A date before the trial limit gives `free_user`,
                        // and any other date gives `trial_user`.
                        val t = GregorianCalendar()
                        p.updated?.let { t.time = it }
                        if (t.before(PermissionController.trialPeriodLimit)) {
                            r.name = "free_user"
                        } else {
                            r.name = "trial_user"
                        }
                    }
                    // The changed level is written back through the repository's `profile` setter.
                    this.profile = p
                    // The user's created date becomes the profile's update date when one exists.
                    // Otherwise it stays at the current time.
                    p.updated?.let { u.created = it }
                }
                // The domain is set on the role before `setUser` stores the user that holds it.
                r.domain = "default"
                setUser(u)
            }
            keyValueStorage.run {
               retryGetUser(true)
            }
            currentVersion++
        } else if (currentVersion==21L) {
            currentVersion++
        }

        if (currentVersion == 22L) {

            keyValueStorage.run {
                retrySetWeightStepsRequest(true)
            }
            // The stored role is read from settings. A free role is renamed to `trial_user` while
            // the trial period is still running.
            val role = keyValueStorage.role // load old role
            if (role != null) {
                if (role.isFree() && PermissionController.isInTrialPeriod()) {
                    role.name = "trial_user"
                }
            }
            val r = role
            // Without a stored role, as on a fresh install, there is nothing to migrate.
            if (r != null) UserRepo.run {
                setRole(r!!)
            }
            // The counter is raised in `also`, after the user reload has been requested.
            KeyValueStorage.get().run{
                retryGetUser(true)
            }.also { currentVersion++ }
        }
        if(currentVersion == 23L){
            // A pending request whose workout index is not below the session's workout count is
            // moved down by one. With 3 workouts, index 3 becomes 2, but index 5 only becomes 4.
            PendingRecordRepo.getAll().forEach { request ->
                if (request.workout >= request.session.workoutRecords.size) {
                    realm.executeTransaction { request.workout = request.workout -1 }
                }
            }
            currentVersion ++
        }
        if (currentVersion == 24L) {
            // fill session muscle groups

            // copy all plans
            val plans = PlanRepo.getAll()

            // copy all sessions
            val sessions = ArrayList<Session>()
            plans.forEach { plan -> sessions.addAll(plan.sessions) }

            sessions.forEach { session ->

                val map = SparseIntArray()
                // Exercises are counted per muscle group of their primary muscle. For example,
                // exercises in groups A, A, B give A→2 and B→1.
                session.exercises.forEach { exercise ->
                    val mScoreKey = com.ixvoro.fit.model.Muscle.getMuscleGroup(exercise.primMuscle)
                    map.put(mScoreKey, map.get(mScoreKey, 0) + 1)
                }

                // Each group becomes one `SessionMuscleGroup` holding its exercise count.
                // `SparseIntArray` walks its keys in ascending order, and each group is added in
                // its own transaction.
                for (i in 0 until map.size()) {
                    val mg = SessionMuscleGroup()
                    mg.muscle = map.keyAt(i)
                    mg.initialExerciseNumber = map.get(mg.muscle)
                    realm.executeTransaction {
                        session.muscleGroups.add(mg)
                    }
                }

            }

            currentVersion++
        }
        if (currentVersion == 25L) {

            // For trainers only, the current plan and every stored `Method` are deleted.
            if (UserRepo.role.isTrainer ()) {
               PlanRepo.getCurrent()?.let { PlanRepo.delete (it) } // delete current Plan
                // delete all methods
                realm.executeTransaction { realm.delete (Method::class.java) }
            }

            currentVersion++
        }

        if (currentVersion == 26L) {
            SubscriptionRepo.run {
                val s = subscription

                if (s != null) {
                    if (s.type == 0) {
                        // Type 0 subscriptions whose end is less than 10 minutes (600,000 ms)
                        // after purchase get a new end date counted from the purchase. The yearly
                        // product id adds one year, and any other id adds one month.
                        if (s.end.time - s.purchased.time < 10 * 60 * 1000) {

                            val c = GregorianCalendar ()
                            c.time = s.purchased
                            if (s.productId ==  "google_subscription_yearly_dec18") {
                                c.add(Calendar.YEAR, 1)
                            } else {
                                c.add (Calendar.MONTH, 1)
                            }
                            s.end = c.time
                            this.subscription = s

                        }
                    }
                }
            }
            // A subscription reload is requested in every case, with or without a stored
            // subscription.
            keyValueStorage.retryGetSubscription(true)
            currentVersion++
        }
        if(currentVersion == 27L){
            currentVersion ++
        }
        if(currentVersion == 28L){
           val weightSteps = keyValueStorage.weightSteps
            // extend four-step arrays with the fifth default step
            if(weightSteps.size==4){
                // The four existing steps are copied, since `upperLimit` is min(4, 5) = 4. The
                // fifth step is taken from the defaults for the current measuring unit.
                val moreWeightSteps=FloatArray(5)
                val upperLimit = Math.min(weightSteps.size,5)

                for(i in 0 until upperLimit){
                    moreWeightSteps[i]=weightSteps[i]
                }

                moreWeightSteps[4] = WeightUtil.getDefaultWeightSteps(keyValueStorage.measuringUnit)[4]

                keyValueStorage.weightSteps=moreWeightSteps
            }
            currentVersion ++
        }
        if(currentVersion == 29L){
            // Arrays still shorter than five, such as a three-step array, are replaced in full
            // with the defaults.
            if (keyValueStorage.weightSteps.size<5){
                keyValueStorage.weightSteps= WeightUtil.getDefaultWeightSteps(keyValueStorage.measuringUnit)
            }
            currentVersion ++
        }
        if(currentVersion == 30L){
            PlanRepo.getCurrent()?.let {
                // The break setting is taken from the current plan method's maximum break. With no
                // current plan, it is left unchanged.
                keyValueStorage.breakSetting = it.method.maxBreak
            }
            currentVersion ++
        }
        if(currentVersion == 31L){
            // The quest is marked done exactly when `sendFirstSessionCompletionEvent()` returns
            // false.
            keyValueStorage.isWeightSuggestionQuestDone(!keyValueStorage.sendFirstSessionCompletionEvent())
            currentVersion ++
        }
        if(currentVersion == 32L){
            // The flag is cleared first, and the second call then passes whether a quest is still
            // open.
            keyValueStorage.sendQuestsCompletedEvent(false)
            keyValueStorage.sendQuestsCompletedEvent(QuestUseCase.hasOpenQuest())
            // The first-plan info event flag is set to true only when no plans exist.
            keyValueStorage.sendFirstPlanInfoUnderstoodEvent(PlanRepo.getAll().size == 0)
            keyValueStorage.resetBarWeights()
            keyValueStorage.run{
                retrySetBarWeightsRequest(true)
            }
            currentVersion ++
        }
        if(currentVersion == 33L){
            // Break settings below 30 are raised to 60. For example, 20 becomes 60, while 45 stays
            // as it is.
            if(keyValueStorage.breakSetting<30){
                keyValueStorage.breakSetting = 60
            }
            currentVersion++
        }
        if(currentVersion == 34L){
            keyValueStorage.showMethodReminder(false)
            currentVersion++
        }
        if(currentVersion == 35L){
            // The trial gift is shown only when no plans exist.
            keyValueStorage.showTrialGift(PlanRepo.getAll().size == 0)
            currentVersion++
        }
        if (currentVersion == 36L){
            if(keyValueStorage.isLoggedIn){
                val role = UserRepo.role
                // A logged-in user whose role has no name gets `trial_user` in the default domain.
                // The role is saved, and a user reload is requested.
                if(role.name==null){
                    role.name = "trial_user"
                    role.domain = "default"
                    UserRepo.setRole(role)
                    KeyValueStorage.get().run{
                        retryGetUser(true)
                    }
                }
            }
            currentVersion++
        }
        if(currentVersion==37L){
            currentVersion++
        }
        if (currentVersion == 38L) {
            // fill warmupRecords

            // copy all plans
            val plans = PlanRepo.getAll()

            // copy all sessions
            val sessions = ArrayList<Session>()
            plans.forEach { plan -> sessions.addAll(plan.sessions) }

            // Each session gets one new warmup record per exercise, with the unit taken from
            // settings. This block does not raise the counter, and no later check follows it.
            sessions.forEach { session ->
                val warmupRecords = session.exercises
                        .map { _ ->
                            val warmupRecord = WarmupRecord()
                            warmupRecord.unit = KeyValueStorage.get().unit
                            warmupRecord
                        }
                realm.executeTransaction{session.warmupRecords.addAll (warmupRecords)}
            }

        }

    }
}
