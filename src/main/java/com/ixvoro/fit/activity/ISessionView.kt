/*
 * View contract for a session screen that adds, to the common IView callbacks, handlers for
 * tapping an exercise with its record and entry and for replacing an exercise.
 */
package com.ixvoro.fit.activity

import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.model.Record
import com.ixvoro.fit.model.RecordEntry
import com.ixvoro.fit.model.Session

interface ISessionView : IView {
    fun onClickExercise(
        session: Session,
        exercise: Exercise,
        record: Record,
        entry: RecordEntry
    )

    fun onClickReplace(exercise: Exercise, methodId: Int, enable: Boolean)
}
