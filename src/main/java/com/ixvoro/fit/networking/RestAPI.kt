package com.ixvoro.fit.networking

import com.ixvoro.fit.model.EnduranceRecord
import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.model.FitnessProfile
import com.ixvoro.fit.model.Method
import com.ixvoro.fit.model.PendingRecordSaveRequest
import com.ixvoro.fit.model.Plan
import com.ixvoro.fit.model.Session
import com.ixvoro.fit.model.Subscription
import com.ixvoro.fit.model.User
import com.ixvoro.fit.model.WeightSuggestion
import com.ixvoro.fit.model.exercise.Tool
import com.ixvoro.fit.networking.requests.CreateGoPlanEntity
import com.ixvoro.fit.networking.requests.CreatePlanEntity
import com.ixvoro.fit.networking.requests.CreateProPlanEntity
import com.ixvoro.fit.networking.requests.GetAllExercisePossibilitiesEntity
import com.ixvoro.fit.networking.requests.LoginEntity
import com.ixvoro.fit.networking.requests.ReplaceByToolConfirmationEntity
import com.ixvoro.fit.networking.requests.ReplaceExerciseEntity
import com.ixvoro.fit.networking.requests.SaveEditedPlanEntity
import com.ixvoro.fit.networking.requests.SaveRecordEntity
import com.ixvoro.fit.networking.requests.SignupEntity
import com.ixvoro.fit.networking.requests.SocialMediaLoginEntity
import com.ixvoro.fit.networking.requests.UpdateEntity
import com.ixvoro.fit.networking.results.AllExercisePossibilitiesResult
import com.ixvoro.fit.networking.results.LoginResult
import com.ixvoro.fit.networking.results.RecordSyncResult
import com.ixvoro.fit.networking.results.ReplaceResult
import com.ixvoro.fit.networking.results.SharePlanResult
import com.ixvoro.fit.util.FormatUtil
import io.reactivex.Completable
import io.reactivex.Single
import io.realm.RealmResults
import java.util.Date
import java.util.LinkedList

object RestAPI : BaseNetworkingService() {
    fun optionalSignin(): Single<LoginResult> =
        getRetrofit().optionalSignin()

    /**
     * Sign up with email-password.
     * @param acceptedTermsAndPolicy Whether the user accepted the terms and the policy.
     */
    fun signup(username: String, email: String, password: String, acceptedTermsAndPolicy: Boolean, ageConsent: Boolean): Single<LoginResult> =
        SignupEntity(username, email, password, acceptedTermsAndPolicy, ageConsent).let {
            // The two consent flags are passed unchanged inside the entity. convertWithEmail sends
            // the same entity shape.
            getRetrofit().register(it)
        }

    /**
     * Log in with email-password.
     */
    fun login(email: String, password: String): Single<LoginResult> =
        LoginEntity(email, password).let {
            getRetrofit().login(it)
        }

    /**
     * Log in with Google.
     */
    fun loginGoogle(username: String, email: String, token: String): Single<LoginResult> =
        SocialMediaLoginEntity(username, email, token).let {
            getRetrofit().loginGoogle(it)
        }

    /**
     * Log in with Facebook.
     */
    fun loginFacebook(username: String, email: String, token: String): Single<LoginResult> =
        SocialMediaLoginEntity(username, email, token).let {
            getRetrofit().loginFacebook(it)
        }

    /**
     * Reset password for a certain email.
     */
    fun resetPassword(email: String): Completable =
        getRetrofit().resetPassword(email)

    /**
     * Changes user's password.
     */
    fun changePassword(password: String): Completable =
        getRetrofit().changePassword(password)

    fun deleteAccount(): Completable =
        getRetrofit().deleteAccount()

    fun restrictDataUsage(restrict: Boolean): Completable =
        getRetrofit().restrictDataUsage(restrict)

    fun agreeDataProtection(agree: Boolean): Completable =
        getRetrofit().agreeDataProtection(agree)

    fun requestDataExport(): Completable =
        getRetrofit().requestDataExport()

    /**
     * Returns a list of missing tools for the current user.
     */
    fun getMissingTools(): Single<List<Tool>> =
        getRetrofit().getMissingTools()

    /**
     * Sets missing tools for the current user.
     */
    fun setMissingTools(missingTools: Array<Int>): Completable =
        getRetrofit().setMissingTools(missingTools)

    /**
     * Sets bar weights for the current user.
     */
    fun setBarWeights(weights: FloatArray): Completable =
        getRetrofit().setBarWeights(weights)

    /**
     * Sets weight steps for the current user.
     */
    fun setWeightSteps(weights: FloatArray): Completable =
        getRetrofit().setWeightSteps(weights)

    /**
     * Resets all exercise preferences, such as missing tools or last selected weights.
     */
    fun resetExercisePreferences(): Completable =
            getRetrofit().resetExercisePreferences()

    /**
     * Change username
     */
    fun changeUsername(username: String): Completable =
        getRetrofit().changeUsername(username)

    fun addFirebaseToken(token: String): Completable =
        getRetrofit().addFirebaseToken(token)

    fun getFitnessProfile(): Single<FitnessProfile> =
        getRetrofit().getFitnessProfile()

    /**
     * The date is sent as a formatted timestamp from FormatUtil, so the server can compare it
     * against its own copy of the profile.
     */
    fun getFitnessProfile(updated: Date): Single<FitnessProfile> =
        getRetrofit().getFitnessProfile(FormatUtil.getTimestamp(updated))

    fun saveFitnessProfile(profile: FitnessProfile): Single<FitnessProfile> =
        getRetrofit().saveFitnessProfile(profile)

    /**
     * Requests a new plan for current user.
     */
    fun requestPlan(entity: CreatePlanEntity): Single<Plan> =
        getRetrofit().requestPlan(entity)

    /**
     * Requests a new GO plan for current user.
     */
    fun requestGoPlan(entity: CreateGoPlanEntity): Single<Plan> =
        getRetrofit().requestGoPlan(entity)

    /**
     * Collects the IDs of the given plans.
     */
    private fun List<Plan>.getPlanIds(): LongArray =
        this.map { it.id }.toLongArray()

    /**
     * Returns the list of plan IDs that don't match to the provided list.
     */
    fun getMissingPlans(currentPlans: RealmResults<Plan>): Single<List<Long>> =
        getRetrofit().getMissingPlans(currentPlans.getPlanIds())

    /**
     * Returns the list of plan IDs that don't match to the provided list.
     */
    fun getMissingPlansWithRecords(currentPlans: RealmResults<Plan>): Single<List<Long>> =
        getRetrofit().getMissingPlansWithRecords(currentPlans.getPlanIds())

    /**
     * Returns a plan with passed ID.
     */
    fun getPlan(id: Long): Single<Plan> =
        getRetrofit().getPlan(id)

    /**
     * Returns the latest plan for current user.
     */
    fun getLatestPlan(plan: Plan?): Single<Plan> =
        getRetrofit().getLatestPlan(plan?.id ?: -1)

    /**
     * Replaces/removes all modified exercises.
     * @returns the request object containing a list of exercises created by the server by replacing current ones.
     */
    fun synchronizePlanExercises(plan: Plan): Single<ReplaceResult> {
        // the exercise list we will send the server
        val exerciseIds = LinkedList<List<Int>>()
        // index of session that started the week
        // this will compensate sessions starting the week with Tuesday etc. instead of Monday
        val sessionCount = plan.sessions.size
        // The server expects sessions starting from the one whose sessionId is 0, so this offset
        // rotates the stored order to begin there. With 3 sessions whose first sessionId is 1, the
        // offset is (3 - 1) % 3 = 2, and the loop below visits indices 2, 0, 1. An empty session
        // list fails here in first() before the modulo by zero is reached. A first sessionId above
        // sessionCount makes the difference negative, and Kotlin's % keeps that sign, so the index
        // below would be out of range. This relies on sessionId lying in 0..sessionCount.
        val firstSessionOffset = (sessionCount - plan.sessions.first().sessionId) % sessionCount
        for (sessionOffset in 0 until sessionCount) {
            // Wrapping with % keeps every index in 0 until sessionCount, so each session is sent
            // exactly once and in the rotated order.
            val sessionIndex = (firstSessionOffset + sessionOffset) % sessionCount
            val session = plan.sessions[sessionIndex]
            // Each inner list keeps the exercise order of its session, and the outer list order is
            // the position the server reads as the session slot.
            exerciseIds.add(session.exercises.map { exercise -> exercise.id })
        }
        // The rotated lists, not plan.sessions as stored, are what the server replaces against.
        return getRetrofit().synchronizePlanExercises(plan.id, exerciseIds)
    }

    /**
     * Deletes on the server, the locally deleted plan.
     */
    fun deletePlan(plan: Plan): Completable =
        getRetrofit().deletePlan(plan.id)

    /**
     * Accepts the trainer plan
     */
    fun acceptTrainerPlan(): Completable =
            getRetrofit().acceptTrainerPlan()

    /**
     * Saves the user edited plan on the server
     */
    fun saveEditedPlan(plan: Plan): Completable {
        // Unlike synchronizePlanExercises, this sends sessions in stored order with no rotation,
        // so the two calls can disagree on order if the first stored session does not have
        // sessionId 0.
        val sessions: Iterable<Session> = (plan.sessions as Iterable<Session>)
        // One IntArray of exercise ids per session. An empty session still produces an empty
        // array, so the session count is kept.
        val toBackendSessions = sessions.map { session -> session.exercises.map { exercise -> exercise.id }.toIntArray() }
        val background = SaveEditedPlanEntity(toBackendSessions)
        return getRetrofit().saveEditedPlan(plan.id, background)
    }

    /**
     * Request all add exercise possibilities
     */
    fun getAllAddExercisePossibilities(plan: Plan, sessionId: Int, availableExercises: RealmResults<Exercise>): Single<AllExercisePossibilitiesResult> {
        // These are the ids of exercises already held locally. An empty result yields an empty
        // array rather than null.
        val exerciseIds = availableExercises.map { it.id }.toIntArray()
        val entity = GetAllExercisePossibilitiesEntity(plan.id, sessionId, exerciseIds)
        return getRetrofit().getAllAddExercisePossibilities(entity)
    }

    /**
     * Only sends the information for possible/reasonable exercise replacements.
     * @returns the list of possible exercise replacements.
     */
    fun requestReplaceByTool(plan: Plan, missingToolIds: List<Int>): Single<ReplaceResult> =
        getRetrofit().requestReplaceByTool(plan.id, missingToolIds)

    /**
     * Confirms previous replacement request by executing relevant replacements in the plan.
     * @returns the list of weight recommendations for replaced exercises.
     */
    fun confirmReplaceByTool(plan: Plan, missingToolIds: List<Int>, replaceResult: ReplaceResult): Single<List<Float>> {
        // missingToolIds must match the list given to requestReplaceByTool, together with the
        // ReplaceResult it returned, so that the confirmed replacements are the ones that were
        // offered.
        val entity = ReplaceByToolConfirmationEntity(missingToolIds.toIntArray(), replaceResult)
        return getRetrofit().confirmReplaceByTool(plan.id, entity)
    }

    /**
     * Only sends the information for possible/reasonable exercise replacements.
     * @returns weight recommendation.
     */
    fun replaceExercise(plan: Plan, sessionExercise: Exercise, newExercise: Exercise, sessionId: Int): Single<Float> {
        val entity = ReplaceExerciseEntity(
            plan = plan.id,
            exercise = sessionExercise.id,
            replacement = newExercise.id,
            reason = sessionId
        )
        return getRetrofit().replaceExercise(entity)
    }

    /**
     * Only sends the information for possible/reasonable exercise replacements.
     * @returns list of exercise possibilities.
     */
    fun getReplaceExercisePossibilities(plan: Plan, sessionExercise: Exercise): Single<List<Exercise>> {
        // Only the plan and the old exercise matter when asking for candidates, so -1 fills the
        // new exercise id and the session id.
        val entity = ReplaceExerciseEntity(plan.id, sessionExercise.id, -1, -1)
        return getRetrofit().getReplaceExercisePossibilities(entity)
    }

    /**
     * Request all replace exercise possibilities
     */
    fun getAllReplaceExercisePossibilities(plan: Plan, sessionExercise: Exercise, availableExercises: RealmResults<Exercise>): Single<AllExercisePossibilitiesResult> {
        val exerciseIds = availableExercises.map { it.id }.toIntArray()

        // This reuses the add-possibilities entity and passes the exercise id in the slot that
        // getAllAddExercisePossibilities fills with a session id.
        val entity = GetAllExercisePossibilitiesEntity(plan.id, sessionExercise.id, exerciseIds)
        return getRetrofit().getAllReplaceExercisePossibilities(entity)
    }

    /**
     * Sends pending record save requests.
     */
    fun addRecords(pendingRecordSaveRequests: List<PendingRecordSaveRequest>): Single<Int> {
        // All pending requests go in a single call. The Int that comes back is whatever count the
        // server returns.
        val entity = SaveRecordEntity(pendingRecordSaveRequests)
        return getRetrofit().addRecords(entity)
    }

    /**
     * Synchronizes all workout records of the plan
     */
    fun synchronizeRecords(plan: Plan): Single<RecordSyncResult> {
        // The server compares these counts per session position, so the array follows
        // plan.sessions order and holds one entry for every session, including zero counts.
        val sessionRecordCounts = plan.sessions.map { it.workoutRecords.size }.toIntArray()
        return getRetrofit().synchronizeRecords(plan.id, sessionRecordCounts)
    }

    /**
     * Adds endurance records
     * @param records endurance records to add
     * @returns IDs of records created on the server
     */
    fun addEnduranceRecords(records: List<EnduranceRecord>): Single<List<Long>> =
        getRetrofit().addEnduranceRecords(records)

    /**
     * Returns a list of records that are not synchronized with the server
     */
    fun getMissingEnduranceRecords(records: List<EnduranceRecord>): Single<List<EnduranceRecord>> {
        // The ids of the records already held locally. The server returns the records that are not
        // in this set.
        val recordIds = records.map { it.id }.toLongArray()
        return getRetrofit().getMissingEnduranceRecords(recordIds)
    }

    /**
     * Returns weight suggestions for current plan.
     */
    fun getWeightSuggestions(plan: Plan): Single<List<WeightSuggestion>> =
            getRetrofit().getWeightSuggestions(plan.id)

    /**
     * Returns Exercise, Method and Tool objects that needs updating.
     * Updated at time of each entity are sent to the server.
     */
    fun updateExercises(exercises: RealmResults<Exercise>): Single<List<Exercise>> {
        // Only the exercises field is set, so the other lists in the entity keep their defaults
        // and the server updates exercises alone.
        val updateEntity = UpdateEntity().apply {
            setExercises(exercises)
        }
        return getRetrofit().updateExercises(updateEntity)
    }

    fun updateMethods(methods: RealmResults<Method>): Single<List<Method>> {
        // Only methods is set, for the same reason as in updateExercises.
        val updateEntity = UpdateEntity().apply {
            setMethods(methods)
        }
        return getRetrofit().updateMethods(updateEntity)
    }

    fun updateTools(tools: RealmResults<Tool>): Single<List<Tool>> {
        // Only tools is set, so this differs from getTools, which sends ids instead.
        val updateEntity = UpdateEntity().apply {
            this.tools = tools
        }
        return getRetrofit().updateTools(updateEntity)
    }

    fun getTools(toolIds: List<Int>): Single<List<Tool>> {
        // This reuses the updateTools endpoint, setting only toolIds so the server returns those
        // tools rather than diffing local ones.
        val updateEntity = UpdateEntity().apply {
            this.toolIds = toolIds
        }
        return getRetrofit().updateTools(updateEntity)
    }

    /**
     * Requests localized translations for methods from server.
     * @returns translated methods.
     */
    fun translateMethods(methods: RealmResults<Method>): Single<List<Method>> {
        // Only ids are sent. The localized text in the reply replaces the local copies.
        val methodIds = methods.map { it.id }.toIntArray()
        return getRetrofit().translateMethods(methodIds)
    }

    /**
     * Requests localized translations for exercises from server.
     * @returns translated exercises.
     */
    fun translateExercises(exercises: RealmResults<Exercise>): Single<List<Exercise>> {
        val exerciseIds = exercises.map { it.id }.toIntArray()
        return getRetrofit().translateExercises(exerciseIds)
    }

    /**
     * Returns the exercise methods that don't exist in the given list.
     */
    fun getMissingMethods(methods: RealmResults<Method>): Single<List<Method>> {
        val methodIds = methods.map {
            it.id
        }.toIntArray()
        return getRetrofit().getMissingMethods(methodIds)
    }

    /**
     * Creates a pro plan from plan meta.
     */
    fun requestProPlan(meta: CreateProPlanEntity): Single<Plan> =
        getRetrofit().requestProPlan(meta)

    fun trainerSharePlan(plan: Plan, email: String): Single<SharePlanResult> =
            getRetrofit().trainerSharePlan(plan.id, email)

    fun getSubscription(): Single<Subscription> =
        getRetrofit().getSubscription()

    fun sendSubscription(subscription: Subscription): Single<Subscription> =
        getRetrofit().sendSubscription(subscription)

    fun getUser(): Single<User> = getRetrofit().getUser()

    fun convertWithEmail(username: String, email: String, password: String, acceptedTermsAndPolicy: Boolean, ageConsent: Boolean): Completable =
        SignupEntity(username, email, password, acceptedTermsAndPolicy, ageConsent).let {
            // This uses the same entity as signup but returns Completable, turning the current
            // account into an email account instead of creating a new login.
            getRetrofit().convertWithEmail(it)
        }

    fun convertWithGoogle(username: String, email: String, token: String): Completable =
        SocialMediaLoginEntity(username, email, token).let {
            // This takes the same fields as loginGoogle but attaches the account to the current
            // user.
            getRetrofit().convertWithGoogle(it)
        }

    fun convertWithFacebook(username: String, email: String, token: String): Completable =
        SocialMediaLoginEntity(username, email, token).let {
            // This takes the same fields as loginFacebook but attaches the account to the current
            // user.
            getRetrofit().convertWithFacebook(it)
        }

    /**
     * The server replies with the resulting tool list instead of an empty completion.
     */
    fun setHomeTools(homeTools: Array<Int>): Single<List<Tool>> =
        getRetrofit().setHomeTools(homeTools)

    fun redeemCoupon(couponCode: String): Single<Subscription> {
        return getRetrofit().redeemCoupon(couponCode)
    }

}
