/*
 * Holds the Intent extra keys shared by senders and receiving screens, plus helpers that write and
 * read them. The add overloads put plan, session, exercise, set and method identifiers, or a set's
 * weight, unit and reps, into an intent. getSet reads the set values back with defaults.
 * getSessionIntent picks a session screen class from the plan's method type and lets that class
 * build the intent.
 */
package com.ixvoro.fit.activity

import android.content.Context
import android.content.Intent
import com.ixvoro.fit.feature.session.SessionActivity
import com.ixvoro.fit.feature.session.antagonist.AntagonistSessionActivity
import com.ixvoro.fit.feature.session.superset.SupersetSessionActivity
import com.ixvoro.fit.model.Plan
import com.ixvoro.fit.model.Set

object IntentBuilder {
    // general
    const val MODE: String = "MODE"

    // session control
    const val EXERCISE_INDEX: String = "EXERCISE_INDEX"
    const val SET_INDEX: String = "SET_INDEX"

    // selecting exercises or methods
    const val EXERCISE_IDS: String = "EXERCISE_IDS"
    const val WEIGHT_SUGGESTION: String = "WEIGHT_SUGGESTION"
    const val EXERCISE_INDEX_2: String = "EXERCISE_INDEX_2"
    const val TOOL_ID: String = "TOOL_ID"
    const val WARM_UP_NEEDED: String = "WARM_UP_NEEDED"
    const val MUSCLE: String = "MUSCLE"

    // start exercise
    const val FIRST_TIME_OPENED: String = "FIRST_TIME_OPENED"
    const val START_EXERCISE: String = "START_EXERCISE"

    // edit
    const val SHOW_TUT: String = "SHOW_TUT"
    const val EXERCISE_ID: String = "EXERCISE_ID"
    const val METHOD_ID: String = "METHOD_ID"

    const val PLAN_ID: String = "PLAN_ID"

    // startSession
    const val PROGRESS: String = "PROGRESS"
    const val START_ENABLED: String = "START_ENABLED"
    const val REPLACE_ENABLED: String = "REPLACE_ENABLED"
    const val BACK_NAVIGATION_ENABLED: String = "BACK_NAVIGATION_ENABLED"
    const val SESSION_INDEX: String = "SESSION_INDEX"

    // result
    const val ACTION: String = "ACTION"
    const val URL: String = "URL"
    const val BREAK_STARTED: String = "BREAK_STARTED"
    const val SHOW_INTRO: String = "SHOW_INTRO"

    // rep entry
    const val WEIGHT_INPUT: String = "WEIGHT_INPUT"
    const val WEIGHT_UNIT: String = "WEIGHT_UNIT"
    const val REP_INPUT: String = "REP_INPUT"

    const val VALUE: String = "VALUE"

    const val REASON: String = "REASON"


    /**
     * The plan id is stored as a Long and indices as Ints, so readers must use the matching typed
     * getters or they get their defaults.
     */
    fun add(intent: Intent, planId: Long, sessionIdx: Int, exerciseIdx: Int) {
        intent.putExtra(PLAN_ID, planId)
        intent.putExtra(SESSION_INDEX, sessionIdx)
        intent.putExtra(EXERCISE_INDEX, exerciseIdx)
    }

    fun add(intent: Intent, planId: Long, sessionIdx: Int) {
        intent.putExtra(PLAN_ID, planId)
        intent.putExtra(SESSION_INDEX, sessionIdx)
    }

    /**
     * Counterpart of getSet, which reads back exactly these three keys.
     */
    fun add(intent: Intent, repEntry: Set) {
        intent.putExtra(WEIGHT_INPUT, repEntry.weight)
        intent.putExtra(WEIGHT_UNIT, repEntry.weightUnit)
        intent.putExtra(REP_INPUT, repEntry.reps)
    }

    fun add(intent: Intent, setIdx: Int, exerciseId: Int, methodId: Int) {
        intent.putExtra(SET_INDEX, setIdx)
        intent.putExtra(EXERCISE_ID, exerciseId)
        intent.putExtra(METHOD_ID, methodId)
    }

    /**
     * The intent must carry extras, or the !! throws. Missing keys fall back to the given unit, a
     * weight of -1 and 1 rep; for example, an intent holding only REP_INPUT=8 yields weight -1,
     * reps 8 and the caller's unit.
     */
    fun getSet(intent: Intent, unit: Int): Set {
        val extras = intent.extras

        val result = Set()
        result.weightUnit = extras!!.getInt(WEIGHT_UNIT, unit)
        result.weight = extras.getFloat(WEIGHT_INPUT, -1f)
        result.reps = extras.getInt(REP_INPUT, 1)

        return result
    }

    /**
     * Every method type other than 0 or 3 goes to the generic SessionActivity, and all three
     * branches forward the same plan id, session index, first-time flag and start exercise.
     */
    fun getSessionIntent(
        context: Context,
        plan: Plan,
        sessionIdx: Int,
        firstTime: Boolean,
        startEx: Int
    ): Intent {
        // method types 0 and 3 have their own session screens
        return when (plan.method.type) {
            0 -> AntagonistSessionActivity.getIntent(
                context,
                plan.id,
                sessionIdx,
                firstTime,
                startEx
            )

            3 -> SupersetSessionActivity.getIntent(
                context,
                plan.id,
                sessionIdx,
                firstTime,
                startEx
            )

            else -> SessionActivity.getIntent(
                context,
                plan.id,
                sessionIdx,
                firstTime,
                startEx
            )
        }
    }
}
