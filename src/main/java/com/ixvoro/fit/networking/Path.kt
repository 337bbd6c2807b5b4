/*
 * Collects the relative endpoint paths of the backend API as compile-time constants, grouped by
 * feature area, so they can serve as arguments to Retrofit request annotations. Every value begins
 * with a slash, which Retrofit treats as absolute: only the host of the base URL is kept and any
 * path it carries is dropped.
 */
package com.ixvoro.fit.networking

object Path {

    // region Auth

    const val PASSWORD_CHANGE = "/auth_v0/password/change"
    const val PASSWORD_RESET = "/auth_v0/password/reset"
    const val LOGIN = "/auth_v0/login"
    const val GOOGLE_LOGIN = "/auth_v0/google_login"
    const val FACEBOOK_LOGIN = "/auth_v0/facebook_login"
    /**
     * From here the auth paths switch to auth_v1, while those above stay on auth_v0.
     */
    const val SIGNUP = "/auth_v1/signup"
    const val OPTIONAL_SIGNIN = "/auth_v1/signin/optional"
    const val CONVERT_WITH_EMAIL = "/auth_v1/convert/email"
    const val CONVERT_WITH_FACEBOOK = "/auth_v1/convert/facebook"
    const val CONVERT_WITH_GOOGLE = "/auth_v1/convert/google"

    //endregion

    //region Subscription
    const val SUBSCRIPTION = "/rest_v0/subscription/"
    const val SUBSCRIPTION_GOOGLE = "/rest_v0/subscription/add/google"
    //endregion

    //region Profile
    const val FITNESS_PROFILE = "/rest_v0/profile"
    const val USER = "/rest_v0/user"
    //endregion

    // region Settings
    const val WEIGHT_STEPS = "/rest_v0/settings/weight_steps"
    const val BAR_WEIGHTS = "/rest_v0/settings/bar_weights"
    /**
     * Keeps a trailing slash, as does SUBSCRIPTION. Retrofit uses the string as written, so
     * dropping the slash would request a different path.
     */
    const val SETTINGS = "/rest_v0/settings/"
    const val MISSING_TOOLS = "/rest_v0/settings/missing_tools"
    const val HOME_TOOLS = "/rest_v0/settings/home_tools"
    const val RESET_EXERCISE_PREFERENCES = "/rest_v0/settings/exercise_preferences/reset"
    // endregion

    //region Workout
    const val CREATE_PLAN = "/rest_v0/workout/plan/create"
    const val CREATE_PRO_PLAN = "/rest_v0/workout/plan/create/pro"
    /**
     * Retrofit fills a braced segment from a parameter annotated with the same name, so an id of
     * 42 yields /rest_v0/workout/plan/get/42.
     */
    const val GET_PLAN = "/rest_v0/workout/plan/get/{id}"
    const val GET_LATEST_PLAN = "/rest_v0/workout/plan/get/latest"
    const val DELETE_PLAN = "/rest_v0/workout/plan/delete/{id}"
    const val GET_REPLACE_EXERCISE_POSSIBILITIES = "/rest_v0/workout/exercise/replace/possibilities"
    const val GET_ALL_REPLACE_EXERCISE_POSSIBILITIES = "/rest_v0/workout/exercise/replace/possibilities/all"
    const val REPLACE_EXERCISE = "/rest_v0/workout/exercise/replace"
    /**
     * The placeholder here is named plan, not id, so the matching parameter must use that name.
     */
    const val SAVE_EDITED_PLAN = "/rest_v0/workout/plan/edit/{plan}"
    const val GET_MISSING_PLANS_WITH_RECORDS = "/rest_v0/workout/plan/missing/records"
    const val GET_MISSING_PLANS = "/rest_v0/workout/plan/missing"
    const val ADD_RECORDS = "/rest_v0/workout/record/add"
    /**
     * Grouped with workouts, but its path lives under /rest_v0/coupon rather than the workout
     * prefix.
     */
    const val REDEEM_COUPON = "/rest_v0/coupon/redeem"
    const val SYNC_RECORDS = "/rest_v0/workout/record/sync/{plan}"
    const val ADD_ENDURANCE_RECORDS = "/rest_v0/workout/record/endurance/add"
    const val GET_MISSING_ENDURANCE_RECORDS = "/rest_v0/workout/record/endurance/missing"
    const val GET_WEIGHT_SUGGESTIONS = "/rest_v0/workout/suggestion/weight/{plan}"

    /**
     * Trainer sharing takes the plan in the path, while accepting a share carries no placeholder.
     */
    const val SHARE_TRAINER_PLAN = "/rest_v0/workout/plan/share/trainer/{plan}"
    const val ACCEPT_TRAINER_PLAN = "/rest_v0/workout/plan/share/accept"

    const val REQUEST_EXERCISE_REPLACE_BY_TOOL = "/rest_v0/workout/exercise/replace/requestByTools/{plan}"
    const val CONFIRM_EXERCISE_REPLACE_BY_TOOL = "/rest_v0/workout/exercise/replace/confirmByTools/{plan}"
    const val SYNC_PLAN_EXERCISES = "/rest_v0/workout/exercise/sync/{plan}"
    const val GET_ALL_ADD_EXERCISE_POSSIBILITIES = "/rest_v0/workout/exercise/add/possibilities/all"
    //endregion

    //region Translation
    const val TRANSLATE_EXERCISES = "/rest_v0/translation/exercises"
    const val TRANSLATE_METHODS = "/rest_v0/translation/methods"
    //endregion

    //region Account
    const val CHANGE_USERNAME = "/rest_v0/account/username"
    const val AGREE_DATA_PROTECTION = "/rest_v0/account/agreement"
    const val DELETE_ACCOUNT = "/rest_v0/account/delete"
    const val REQUEST_DATA_EXPORT = "/rest_v0/account/export/request"
    const val RESTRICT_DATA_USAGE = "/rest_v0/account/restrict"
    /**
     * Token registration sits in the account group, although its path is under /rest_v0/token.
     */
    const val ADD_FIREBASE_TOKEN = "/rest_v0/token/firebase"
    //endregion

    //region Device
    const val UPDATE_METHODS = "/rest_v0/method/update"
    const val UPDATE_EXERCISES = "/rest_v0/exercise/update"
    const val UPDATE_TOOLS = "/rest_v0/tool/update"
    /**
     * Each path in this group names its resource before the action, unlike the workout group.
     */
    const val GET_MISSING_METHODS = "/rest_v0/method/missing"
    //endregion
}
