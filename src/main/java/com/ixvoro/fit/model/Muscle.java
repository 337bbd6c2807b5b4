/*
 * Static helpers over the int muscle ids. getMuscleGroup folds LATS into UPPER_BACK, and every
 * comparison goes through it: same group, antagonist, push side and priority points. So 11 behaves
 * like 10 everywhere except in names, short names and drawables, which are indexed by the raw id.
 * The list getters return fixed subsets for body regions and priority orders, built with
 * Arrays.asList and therefore fixed in size.
 */
package com.ixvoro.fit.model;

import android.content.Context;

import com.ixvoro.fit.R;

import java.util.Arrays;
import java.util.List;

/**
 * The muscles as the server numbers them (prim_muscle, sec_muscle, session muscles). Ids 0 to 10
 * are the muscle groups the user picks and the views show; 11 is a part of the upper back and
 * belongs to its group. The antagonist pairs are chest and upper back, abs and lower back, quads
 * and hamstrings, biceps and triceps; the first of each pair is the push side.
 */
public final class Muscle {
    public static final int CHEST = 0;
    public static final int ABS = 1;
    public static final int LOWER_BACK = 2;
    public static final int HAMSTRINGS = 3;
    public static final int QUADS = 4;
    public static final int GLUTES = 5;
    public static final int CALVES = 6;
    public static final int BICEPS = 7;
    public static final int TRICEPS = 8;
    public static final int SHOULDERS = 9;
    public static final int UPPER_BACK = 10;
    public static final int LATS = 11;

    /**
     * Indexed by the raw id, so getName accepts only ids 0 to 11.
     */
    private static final int[] NAMES = {R.string.muscle0, R.string.muscle1, R.string.muscle2, R.string.muscle3,
            R.string.muscle4, R.string.muscle5, R.string.muscle6, R.string.muscle7, R.string.muscle8,
            R.string.muscle9, R.string.muscle10, R.string.muscle11};

    /**
     * LATS reuses the upper back image in the last slot.
     */
    private static final int[] DRAWABLES = {R.drawable.img_muscle_chest, R.drawable.img_muscle_abs,
            R.drawable.img_muscle_lower_back, R.drawable.img_muscle_hamstrings, R.drawable.img_muscle_quads,
            R.drawable.img_muscle_glutes, R.drawable.img_muscle_calves, R.drawable.img_muscle_biceps,
            R.drawable.img_muscle_triceps, R.drawable.img_muscle_shoulders, R.drawable.img_muscle_upper_back,
            R.drawable.img_muscle_upper_back};

    private Muscle() {
    }

    public static int getMuscleGroup(int muscle) {
        // Only 11 changes; every other id, valid or not, passes through unchanged.
        return muscle == LATS ? UPPER_BACK : muscle;
    }

    public static boolean isSameGroup(int muscle, int other) {
        return getMuscleGroup(muscle) == getMuscleGroup(other);
    }

    /**
     * The antagonist group of the muscle's group, or -1 when it has none.
     */
    public static int getAntagonist(int muscle) {
        // Works on the group, e.g. getAntagonist(LATS) maps 11 to 10 and returns CHEST.
        switch (getMuscleGroup(muscle)) {
            case CHEST: return UPPER_BACK;
            case UPPER_BACK: return CHEST;
            case ABS: return LOWER_BACK;
            case LOWER_BACK: return ABS;
            case QUADS: return HAMSTRINGS;
            case HAMSTRINGS: return QUADS;
            case BICEPS: return TRICEPS;
            case TRICEPS: return BICEPS;
            // Glutes, calves, shoulders and any unknown id have no antagonist.
            default: return -1;
        }
    }

    public static boolean hasAntagonist(int muscle) {
        return getAntagonist(muscle) != -1;
    }

    /**
     * True when other belongs to the antagonist group of muscle.
     */
    public static boolean isStrictAntagonistPair(int muscle, int other) {
        // e.g. (CHEST, LATS) is true, because chest's antagonist 10 is the group of 11. (GLUTES,
        // GLUTES) is false, because glutes have none.
        return hasAntagonist(muscle) && getAntagonist(muscle) == getMuscleGroup(other);
    }

    /**
     * True when both belong to one group or its antagonist group, so they are trained as a pair.
     */
    public static boolean isAntagonistPair(int muscle, int other) {
        // Adds the same-group case, so (GLUTES, GLUTES) is true here and (CHEST, LATS) is true
        // through the strict check.
        return isSameGroup(muscle, other) || isStrictAntagonistPair(muscle, other);
    }

    public static boolean isPushMuscle(int muscle) {
        int group = getMuscleGroup(muscle);
        // The push groups are chest, abs, quads, triceps and shoulders; the rest, including LATS
        // through its group, are not push.
        return group == CHEST || group == ABS || group == QUADS || group == TRICEPS || group == SHOULDERS;
    }

    public static String getName(Context context, int muscle) {
        return context.getString(NAMES[muscle]);
    }

    public static String getShortName(Context context, int muscle) {
        // Indexed by the raw id into the string array.
        return context.getResources().getStringArray(R.array.muscle_short_names)[muscle];
    }

    /**
     * One image per muscle, drawn over the front or back body outline.
     */
    public static int[] getSeparateDrawables() {
        // Returns a copy, so callers cannot change the shared table.
        return DRAWABLES.clone();
    }

    public static List<Integer> getFrontSideMuscles() {
        return Arrays.asList(CHEST, ABS, QUADS, BICEPS, SHOULDERS);
    }

    public static int[] getSelectableMuscles() {
        // The eleven groups; LATS is not offered separately.
        return new int[]{CHEST, ABS, LOWER_BACK, HAMSTRINGS, QUADS, GLUTES, CALVES, BICEPS, TRICEPS, SHOULDERS, UPPER_BACK};
    }

    /**
     * All selectable muscles, the most wanted first.
     */
    public static List<Integer> getMusclesInPrioOrder(boolean male) {
        return male
                ? Arrays.asList(CHEST, UPPER_BACK, SHOULDERS, QUADS, BICEPS, TRICEPS, HAMSTRINGS, ABS, GLUTES, LOWER_BACK, CALVES)
                : Arrays.asList(GLUTES, QUADS, HAMSTRINGS, ABS, UPPER_BACK, SHOULDERS, TRICEPS, CHEST, LOWER_BACK, BICEPS, CALVES);
    }

    /**
     * The first five muscles in priority order count two points, the others one.
     */
    public static int getMusclePoints(boolean male, List<Integer> muscles) {
        List<Integer> order = getMusclesInPrioOrder(male);
        int points = 0;
        for (int muscle : muscles) {
            // Ranks by group, so LATS takes the rank of the upper back. An id that is not in the
            // order gets -1.
            int rank = order.indexOf(getMuscleGroup(muscle));
            // e.g. male with [CHEST, LATS, CALVES]: rank 0 gives 2, rank 1 gives 2, rank 10 gives
            // 1, total 5. Unranked ids also count 1.
            points += rank >= 0 && rank < 5 ? 2 : 1;
        }
        return points;
    }

    public static List<Integer> getUpperBodyMuscles() {
        return Arrays.asList(CHEST, BICEPS, TRICEPS, SHOULDERS, UPPER_BACK);
    }

    public static List<Integer> getLowerBodyMuscles() {
        return Arrays.asList(HAMSTRINGS, QUADS, GLUTES, CALVES);
    }

    public static List<Integer> getTrunkMuscles() {
        return Arrays.asList(ABS, LOWER_BACK);
    }

    public static List<Integer> getArmMuscles() {
        return Arrays.asList(BICEPS, TRICEPS);
    }

    public static List<Integer> getLegMuscles() {
        return Arrays.asList(HAMSTRINGS, QUADS, CALVES);
    }

    public static List<Integer> getBackMuscles() {
        return Arrays.asList(LOWER_BACK, UPPER_BACK);
    }

    public static List<Integer> getUpperLegMuscles() {
        return Arrays.asList(HAMSTRINGS, QUADS);
    }
}
