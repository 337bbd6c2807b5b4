/*
 * Declares calls that get the plan or a session, optionally for one exercise, and report
 * acceptance.
 */
package com.ixvoro.fit.presenter

import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.model.Plan
import com.ixvoro.fit.model.Session

interface IReplacePresenter {
    fun getPlan(): Plan
    fun onReplaceCompleted(isAccept: Boolean)
    fun getSession(): Session
    fun getSession(exercise: Exercise): Session
}
