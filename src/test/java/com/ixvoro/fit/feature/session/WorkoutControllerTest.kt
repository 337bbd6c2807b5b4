/*
 * Tests the order in which workout controllers pick the next exercise of a session built in memory
 * from Realm model objects that are never saved to a Realm. Each exercise gets its list index as
 * its id and a primary muscle, and an exercise counts as done once its record holds an entry.
 * complete writes that entry before calling onCompleted, so the controller sees the record already
 * filled. The three tests cover the base controller, the antagonist controller and the superset
 * controller, through getNextExercise, onSkip and getCombinedIndex.
 */
package com.ixvoro.fit.feature.session

import com.ixvoro.fit.feature.session.antagonist.AntagonistWorkoutController
import com.ixvoro.fit.feature.session.superset.SupersetWorkoutController
import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.model.Muscle
import com.ixvoro.fit.model.Record
import com.ixvoro.fit.model.RecordEntry
import com.ixvoro.fit.model.Session
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class WorkoutControllerTest {

    /** A session of the given muscles before its first workout; done exercises hold one entry. */
    private fun session(vararg muscles: Int, done: Set<Int> = emptySet()): Session {
        val session = Session()
        session.exercises = RealmList()
        session.records = RealmList()
        muscles.forEachIndexed { i, muscle ->
            session.exercises.add(Exercise().apply { id = i; primMuscle = muscle })
            session.records.add(Record().apply {
                entries = RealmList()
                if (i in done) entries.add(RecordEntry().apply { timestamps.add(Date(1000L * i)) })
            })
        }
        return session
    }

    /**
     * The entry is added before onCompleted, so the controller sees the exercise as done when it
     * is told.
     */
    private fun complete(session: Session, controller: WorkoutController, index: Int) {
        session.records[index]!!.entries.add(RecordEntry().apply { timestamps.add(Date()) })
        controller.onCompleted(index)
    }

    @Test
    fun nextExerciseKeepsTheMuscleGroupAndPassesSkippedOnes() {
        val session = session(Muscle.CHEST, Muscle.BICEPS, Muscle.CHEST, Muscle.QUADS)
        val controller = WorkoutController(session, 0)

        // With -1 as the current exercise, the first one, index 0, comes first.
        assertEquals(0, controller.getNextExercise(-1))
        complete(session, controller, 0)
        // the other chest exercise comes before the biceps one listed earlier
        assertEquals(2, controller.getNextExercise(0))

        // skipped twice, it waits until the others are done
        controller.onSkip(2)
        // A second skip of the same exercise moves it behind the rest.
        controller.onSkip(2)
        // Biceps 1 is still open but quads 3 comes next here.
        assertEquals(3, controller.getNextExercise(2))
        complete(session, controller, 3)
        complete(session, controller, 1)
        // Once 3 and 1 are done, only the skipped chest exercise 2 is left.
        assertEquals(2, controller.getNextExercise(1))
    }

    @Test
    fun nextExerciseResumesAfterTheLastCompletedOne() {
        val session = session(Muscle.CHEST, Muscle.BICEPS, Muscle.BICEPS, done = setOf(1))
        // Only exercise 1 is done, so the next is 2, the one after it, not the open exercise 0.
        assertEquals(2, WorkoutController(session, 0).getNextExercise(-1))
    }

    @Test
    fun antagonistFollowsTheOpposingMuscle() {
        val session = session(Muscle.CHEST, Muscle.QUADS, Muscle.CHEST, Muscle.UPPER_BACK)
        val controller = AntagonistWorkoutController(session, 0)

        complete(session, controller, 0)
        // After chest 0 comes upper back 3, the opposing muscle, not quads 1 listed earlier.
        assertEquals(3, controller.getNextExercise(0))
        complete(session, controller, 3)
        // back to the chest before leaving the pair
        assertEquals(2, controller.getNextExercise(3))
        complete(session, controller, 2)
        // With both chest exercises and the back done, quads 1 is last.
        assertEquals(1, controller.getNextExercise(2))
    }

    @Test
    fun supersetSkipsBothPartners() {
        val session = session(Muscle.CHEST, Muscle.CHEST, Muscle.BICEPS, Muscle.BICEPS)
        val controller = SupersetWorkoutController(session, 0)

        // Partners are paired by position: 0 with 1, and 3 with 2.
        assertEquals(1, controller.getCombinedIndex(0))
        assertEquals(2, controller.getCombinedIndex(3))

        controller.onSkip(0)
        controller.onSkip(0)
        // Two skips of 0 pass over its partner 1 as well, so the next exercise is 2.
        assertEquals(2, controller.getNextExercise(0))
    }
}
