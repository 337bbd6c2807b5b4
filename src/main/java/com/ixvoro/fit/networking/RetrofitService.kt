package com.ixvoro.fit.networking

import com.ixvoro.fit.model.EnduranceRecord
import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.model.FitnessProfile
import com.ixvoro.fit.model.Method
import com.ixvoro.fit.model.Plan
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
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/** Retrofit API client interface. */
@JvmSuppressWildcards
interface RetrofitService {

    /** Accepts a trainer plan. */
    @POST("/rest_v0/workout/plan/share/accept")
    fun acceptTrainerPlan(): Completable

    /**
     * Adds new endurance records to the list (for data synchronization).
     *
     * @param records the list (null-IDs will be assigned)
     *
     * @return the varying IDs
     */
    @POST("/rest_v0/workout/record/endurance/add")
    fun addEnduranceRecords(@Body records: List<EnduranceRecord>): Single<List<Long>>

    /**
     * Adds the user's Firebase push notification token to the database.
     *
     * @param token the token
     */
    @POST("/rest_v0/token/firebase")
    fun addFirebaseToken(@Body token: String): Completable

    /**
     * Adds a new record to the list (for data synchronization).
     *
     * @param entity all the data to the new record
     *
     * @return the unique ID of the new record
     */
    @POST("/rest_v0/workout/record/add")
    fun addRecords(@Body entity: SaveRecordEntity): Single<Int>

    /**
     * Sets whether the user agrees to have certain data stored on the server.
     *
     * @param agreed whether the user agrees
     */
    @POST("/rest_v0/account/agreement")
    fun agreeDataProtection(@Body agreed: Boolean): Completable

    /**
     * Sets the email/password password for the current user.
     *
     * @param password the password
     */
    @POST("/auth_v0/password/change")
    fun changePassword(@Body password: String): Completable

    /**
     * Changes the username of the current user.
     *
     * @param username the username
     */
    @POST("/rest_v0/account/username")
    fun changeUsername(@Body username: String): Completable

    /**
     * Replaces a set of tools of an exercise, depending on a previous preference request.
     *
     * @param plan the plan ID for which a preference was requested
     *
     * @return the adjusted weights, or an empty list if no replacement was available.
     */
    @POST("/rest_v0/workout/exercise/replace/confirmByTools/{plan}")
    fun confirmReplaceByTool(
        @Path("plan") plan: Long,
        @Body confirmation: ReplaceByToolConfirmationEntity,
    ): Single<List<Float>>

    /**
     * Converts the current user to an email/password user.
     *
     * @param entity the credentials
     */
    @POST("/auth_v1/convert/email")
    fun convertWithEmail(@Body entity: SignupEntity): Completable

    /**
     * Converts the current user to an Facebook user.
     *
     * @param entity the token and client ID, provided by FB
     */
    @POST("/auth_v1/convert/facebook")
    fun convertWithFacebook(@Body entity: SocialMediaLoginEntity): Completable

    /**
     * Converts the current user to an Google user.
     *
     * @param entity the token and client ID, provided by google
     */
    @POST("/auth_v1/convert/google")
    fun convertWithGoogle(@Body entity: SocialMediaLoginEntity): Completable

    /**
     * Deletes the logged-in user's account.
     */
    @POST("/rest_v0/account/delete")
    fun deleteAccount(): Completable

    /**
     * Deletes a plan.
     *
     * @param id the plan ID
     */
    @POST("/rest_v0/workout/plan/delete/{id}")
    fun deletePlan(@Path("id") id: Long): Completable

    /**
     * Returns a set of possibilities for the selected exercises, sorted by priority.
     */
    @POST("/rest_v0/workout/exercise/add/possibilities/all")
    fun getAllAddExercisePossibilities(@Body entity: GetAllExercisePossibilitiesEntity): Single<AllExercisePossibilitiesResult>

    /**
     * Returns a set of possibilities for the selected exercises, sorted by priority.
     */
    @POST("/rest_v0/workout/exercise/replace/possibilities/all")
    fun getAllReplaceExercisePossibilities(@Body entity: GetAllExercisePossibilitiesEntity): Single<AllExercisePossibilitiesResult>

    /**
     * Loads the current fitness profile from the logged-in user.
     */
    @GET("/rest_v0/profile")
    fun getFitnessProfile(): Single<FitnessProfile>

    /**
     * Loads the current fitness profile from the logged-in user.
     *
     * @param modified if nonempty, the data is only loaded if the profile changed since the given
     * timestamp. Note that this may not be the given timestamp, but depends on server!
     */
    @GET("/rest_v0/profile")
    fun getFitnessProfile(@Header(HEADER_MODIFIED) modified: String): Single<FitnessProfile>

    /**
     * Returns the latest plan request by the logged-in user.
     *
     * @param unmatched if nonnegative, a new result [Plan] is only returned if it does not
     * match the given ID. Only works for plans, not for trainer plans!
     */
    @GET("/rest_v0/workout/plan/get/latest")
    fun getLatestPlan(@Header(HEADER_NO_MATCH) unmatched: Long = -1): Single<Plan>

    /**
     * Returns which endurance records are missing from a given list (by comparing IDs). Does
     * not return updates of existing records.
     *
     * @param ids the ID list of the records the app already has.
     *
     * @return a list of records that are missing from this set, can be empty
     */
    @POST("/rest_v0/workout/record/endurance/missing")
    fun getMissingEnduranceRecords(@Body ids: LongArray): Single<List<EnduranceRecord>>

    /**
     * Returns which methods are missing from a given list of IDs.
     *
     * @param ids the ID list of methods the app already has.
     *
     * @return a list of methods that are missing from this set; can be empty
     */
    @POST("/rest_v0/method/missing")
    fun getMissingMethods(@Body ids: IntArray): Single<List<Method>>

    /**
     * Returns the IDs of all plans that are missing from a given list (by comparing IDs).
     *
     * @param ids the ID list of the plans the app already has.
     *
     * @return a list of missing plan IDs; can be empty
     */
    @POST("/rest_v0/workout/plan/missing")
    fun getMissingPlans(@Body ids: LongArray): Single<List<Long>>

    /**
     * Returns which plans with *exercise data* are missing from a given list (by comparing
     * IDs). Does not return updates of existing plans.
     *
     * @param ids the ID list of the plans the app already has.
     *
     * @return a list of IDs of plans that are missing from this set, can be empty
     */
    @POST("/rest_v0/workout/plan/missing/records")
    fun getMissingPlansWithRecords(@Body ids: LongArray): Single<List<Long>>

    /**
     * Returns all inventory tools the user has not checked yet.
     *
     * @return all tools not checked yet; can be empty
     */
    @GET("/rest_v0/settings/missing_tools")
    fun getMissingTools(): Single<List<Tool>>

    /**
     * Requests an already-calculated plan.
     *
     * @param id the unique ID of the plan
     */
    @GET("/rest_v0/workout/plan/get/{id}")
    fun getPlan(@Path("id") id: Long): Single<Plan>

    /**
     * Returns a set of possibilities for a selected exercise, sorted by priority.
     */
    @POST("/rest_v0/workout/exercise/replace/possibilities")
    fun getReplaceExercisePossibilities(@Body entity: ReplaceExerciseEntity): Single<List<Exercise>>

    /**
     * Loads the current subscription of the logged-in user.
     *
     * @return the subscription; empty if there is no current subscription
     */
    @GET("/rest_v0/subscription/")
    fun getSubscription(): Single<Subscription>

    /**
     * Returns metadata of the current user.
     */
    @GET("/rest_v0/user")
    fun getUser(): Single<User>

    /**
     * Requests weight suggestions for a plan.
     *
     * @param plan the plan ID
     *
     * @return list of suggestions, can be empty
     */
    @POST("/rest_v0/workout/suggestion/weight/{plan}")
    fun getWeightSuggestions(@Path("plan") plan: Long): Single<List<WeightSuggestion>>

    /**
     * Signs in a user using his credentials.
     */
    @POST("/auth_v0/login")
    fun login(@Body entity: LoginEntity): Single<LoginResult>

    /**
     * Signs in a user using his Facebook token.
     */
    @POST("/auth_v0/facebook_login")
    fun loginFacebook(@Body entity: SocialMediaLoginEntity): Single<LoginResult>

    /**
     * Signs in a user using his Google token.
     */
    @POST("/auth_v0/google_login")
    fun loginGoogle(@Body entity: SocialMediaLoginEntity): Single<LoginResult>

    /**
     * Signs in anonymously OR validates login with the stored cookie.
     * Will have no effect if already logged in properly.
     */
    @POST("/auth_v1/signin/optional")
    fun optionalSignin(): Single<LoginResult>

    /**
     * Redeems a coupon directly and returns the updated subscription.
     */
    @POST("/rest_v0/coupon/redeem")
    fun redeemCoupon(@Body coupon: String): Single<Subscription>

    /**
     * Registers a new user using his credentials.
     *
     * @param entity email and password
     */
    @POST("/auth_v1/signup")
    fun register(@Body entity: SignupEntity): Single<LoginResult>

    /**
     * Replaces an exercise by a different one.
     *
     * @return the adjusted weight, or -1 if no replacement is available
     */
    @POST("/rest_v0/workout/exercise/replace")
    fun replaceExercise(@Body entity: ReplaceExerciseEntity): Single<Float>

    /**
     * Requests an data export email.
     */
    @POST("/rest_v0/account/export/request")
    fun requestDataExport(): Completable

    /**
     * Creates a plan through the same endpoint as requestPlan; only the request body type differs,
     * so the server tells the two apart by the fields that body carries. Changing this path while
     * leaving requestPlan on the old one would split two requests that are meant to reach one
     * handler. The returned Plan is whatever the server calculated for that body, and callers
     * should expect a fresh ID each time, since nothing here passes an existing plan ID or a
     * no-match header. Unlike getLatestPlan, there is no conditional header, so repeating the call
     * repeats the creation rather than returning a cached result. A failed creation arrives as an
     * error on the Single, not as an empty plan, because Plan is not nullable here.
     */
    @POST("/rest_v0/workout/plan/create")
    fun requestGoPlan(@Body entity: CreateGoPlanEntity): Single<Plan>

    /**
     * Creates a beginner plan. In the background, this request is the same request as the
     * [basic plan][requestPlan], only the result is different.
     *
     * @param entity the beginner plan request
     */
    @POST("/rest_v0/workout/plan/create")
    fun requestPlan(@Body entity: CreatePlanEntity): Single<Plan>

    /**
     * Creates a plan using Pro or Expert mode.
     *
     * @param entity the pro plan request
     */
    @POST("/rest_v0/workout/plan/create/pro")
    fun requestProPlan(@Body entity: CreateProPlanEntity): Single<Plan>

    /**
     * Requests replacement possibilities for all exercises in a plan that can be performed by the
     * set of the [provided inventory IDs][tools] (see [tool IDs][Tool.id]). Can only be used once
     * per plan.
     *
     * @param plan the plan for which changes are to be requested
     * @param tools all the new inventory elements
     *
     * @return all the new inventory element that the trainer forces to be performable for all
     * exercises of the plan; or empty if the set is already perfect
     */
    @POST("/rest_v0/workout/exercise/replace/requestByTools/{plan}")
    fun requestReplaceByTool(@Path("plan") plan: Long, @Body tools: List<Int>): Single<ReplaceResult>

    /**
     * Resets all exercise preferences and reverts to the default order.
     */
    @POST("/rest_v0/settings/exercise_preferences/reset")
    fun resetExercisePreferences(): Completable

    /**
     * Requests a password reset email.
     *
     * @param email the mail address of the account
     */
    @POST("/auth_v0/password/reset")
    fun resetPassword(@Body email: String): Completable

    /**
     * Sets whether the user wants to prevent certain data from being stored on the server.
     *
     * @param restricted on true, no more data can be stored
     */
    @POST("/rest_v0/account/restrict")
    fun restrictDataUsage(@Body restricted: Boolean): Completable

    /**
     * Saves changes to any existing plan.
     *
     * @param plan the plan that was changed
     * @param entity the exercises, omitting inventory-depdendent stuff, *including* a
     * possibly new ID
     */
    @POST("/rest_v0/workout/plan/edit/{plan}")
    fun saveEditedPlan(@Path("plan") plan: Long, @Body entity: SaveEditedPlanEntity): Completable

    /**
     * Saves the fitness profile of the logged-in user.
     *
     * @param profile the fitness profile
     *
     * @return a copy of the current (updated) profile, containing the last-modified timestamp
     */
    @POST("/rest_v0/profile")
    fun saveFitnessProfile(@Body profile: FitnessProfile): Single<FitnessProfile>

    /**
     * Sends a Google subscription to the server for verification.
     */
    @POST("/rest_v0/subscription/add/google")
    fun sendSubscription(@Body entity: Subscription): Single<Subscription>

    /**
     * Saves the user's bar weights.
     *
     * @param weights the last-used bar weights
     */
    @POST("/rest_v0/settings/bar_weights")
    fun setBarWeights(@Body weights: FloatArray): Completable

    /**
     * Resets possibly checked home tools, accepts selected home tools and returns all home tools.
     *
     * @param ids all IDs of selected home tools (can be empty)
     */
    @POST("/rest_v0/settings/home_tools")
    fun setHomeTools(@Body ids: Array<Int>): Single<List<Tool>>

    /**
     * Saves the user's confirmation that certain inventory tools are missing.
     *
     * @param ids the IDs of all tools that are missing
     */
    @POST("/rest_v0/settings/missing_tools")
    fun setMissingTools(@Body ids: Array<Int>): Completable

    /**
     * Saves the user's weight increments.
     *
     * @param weights the last-used weight steps
     */
    @POST("/rest_v0/settings/weight_steps")
    fun setWeightSteps(@Body weights: FloatArray): Completable

    /**
     * Saves the user's set of exercise and alternatives for a plan.
     *
     * @param plan the plan ID
     *
     * @param exercises all exercises in the plan, and all alternatives (doesn't matter
     * which one is the main one)
     *
     * @return IDs for the adjusted weights (may be shorter), or an empty list if the request
     * did not produce any changes.
     */
    @POST("/rest_v0/workout/exercise/sync/{plan}")
    fun synchronizePlanExercises(@Path("plan") plan: Long, @Body exercises: List<Any>): Single<ReplaceResult>

    /**
     * Saves the user's exercise records for a plan.
     *
     * @param plan the plan ID
     * @param recordIds the ID list of the last record for each exercise in this plan; may be
     * empty (no record)
     *
     * @return existing records for the same exercises that have been saved with a more recent date.
     */
    @POST("/rest_v0/workout/record/sync/{plan}")
    fun synchronizeRecords(@Path("plan") plan: Long, @Body recordIds: IntArray): Single<RecordSyncResult>

    /**
     * Shares a plan with a trainer.
     *
     * @param plan the plan ID
     * @param trainer the trainer's share key
     */
    @POST("/rest_v0/workout/plan/share/trainer/{plan}")
    fun trainerSharePlan(@Path("plan") plan: Long, @Body trainer: String): Single<SharePlanResult>

    /**
     * Returns the local translations of an exercise.
     */
    @POST("/rest_v0/translation/exercises")
    fun translateExercises(@Body ids: IntArray): Single<List<Exercise>>

    /**
     * Returns the local translations of a method.
     */
    @POST("/rest_v0/translation/methods")
    fun translateMethods(@Body ids: IntArray): Single<List<Method>>

    /**
     * Synchronizes some exercise data with the server.
     *
     * @param entity the token
     * @return a list of new/changed/deleted exercises.
     */
    @POST("/rest_v0/exercise/update")
    fun updateExercises(@Body entity: UpdateEntity): Single<List<Exercise>>

    /**
     * Synchronizes some method data with the server.
     *
     * @param entity the token
     * @return a list of new/changed/deleted methods
     */
    @POST("/rest_v0/method/update")
    fun updateMethods(@Body entity: UpdateEntity): Single<List<Method>>

    /**
     * Synchronizes some tool data with the server.
     *
     * @param entity the token
     * @return a list of new/changed/deleted tools
     */
    @POST("/rest_v0/tool/update")
    fun updateTools(@Body entity: UpdateEntity): Single<List<Tool>>

    /**
     * Header names used by the conditional requests above. Both reuse standard HTTP conditional
     * headers: HEADER_MODIFIED carries the profile timestamp as a string, and HEADER_NO_MATCH
     * carries a plan ID, which the Retrofit Header annotation turns into text, so -1 is sent as
     * the literal text -1. Renaming either constant changes what the server sees, because the
     * value here is the literal header name on the wire. Because the overload of getFitnessProfile
     * without the header sends no condition at all, callers choose between an unconditional and a
     * conditional load by picking the overload, not by passing an empty string. The default of -1
     * on getLatestPlan means the header is always present on that call, even when no plan is
     * known.
     */
    companion object {

        /** The "if modified since" for a fitness profile. */
        const val HEADER_MODIFIED = "If-Modified-Since"

        /** Used for workout plan requests: don't load the same plan you already have. */
        const val HEADER_NO_MATCH = "If-None-Match"
    }
}
