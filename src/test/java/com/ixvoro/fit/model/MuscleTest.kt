/*
 * Checks Muscle's static tables without Android. It covers the grouping of the lats into the upper
 * back, antagonist pairs and their symmetry, and the push and pull split. It also covers the
 * looser pair rule within a group, muscles without antagonist, and that both priority orders hold
 * exactly the selectable muscles.
 */
package com.ixvoro.fit.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MuscleTest {

    @Test
    fun groupsAndAntagonists() {
        // The part of the upper back is trained, paired and counted as the upper back.
        assertEquals(Muscle.UPPER_BACK, Muscle.getMuscleGroup(Muscle.LATS))
        assertTrue(Muscle.isSameGroup(Muscle.LATS, Muscle.UPPER_BACK))
        assertFalse(Muscle.isSameGroup(Muscle.BICEPS, Muscle.TRICEPS))
        assertEquals(Muscle.CHEST, Muscle.getAntagonist(Muscle.LATS))

        // Each pair goes both ways, with one push and one pull side.
        for (muscle in Muscle.getSelectableMuscles()) {
            // Muscles without antagonist are skipped, since getAntagonist gives -1 for them, as
            // the glutes check below shows.
            if (!Muscle.hasAntagonist(muscle)) continue
            val antagonist = Muscle.getAntagonist(muscle)
            assertEquals(muscle, Muscle.getAntagonist(antagonist))
            // Checked in the reverse order as well, so the strict pair test holds both ways.
            assertTrue(Muscle.isStrictAntagonistPair(antagonist, muscle))
            assertNotEquals(Muscle.isPushMuscle(muscle), Muscle.isPushMuscle(antagonist))
        }

        // A muscle forms a pair with its own group, but a strict pair only with the antagonist.
        assertTrue(Muscle.isAntagonistPair(Muscle.QUADS, Muscle.QUADS))
        assertTrue(Muscle.isAntagonistPair(Muscle.QUADS, Muscle.HAMSTRINGS))
        assertFalse(Muscle.isStrictAntagonistPair(Muscle.QUADS, Muscle.QUADS))
        assertFalse(Muscle.isAntagonistPair(Muscle.QUADS, Muscle.CHEST))

        // Muscles without antagonist only pair within their group.
        assertEquals(-1, Muscle.getAntagonist(Muscle.GLUTES))
        assertFalse(Muscle.isAntagonistPair(Muscle.GLUTES, Muscle.CALVES))

        // The wizards take the first n of the priority order, up to all selectable muscles.
        for (male in listOf(true, false)) {
            // Compared as sets, so only coverage is checked here, not order or duplicates.
            assertEquals(Muscle.getSelectableMuscles().toSet(), Muscle.getMusclesInPrioOrder(male).toSet())
        }
    }
}
