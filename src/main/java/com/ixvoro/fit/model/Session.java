/*
 * Holds one workout session as a Realm object that Jackson also fills from JSON: the session
 * number, the planned muscle groups, workout records, exercises and records. Jackson skips the
 * temporary entries, weight suggestions and warm-up records, which the constructor creates empty.
 * The query methods derive the session's state from these lists: whether any set has begun, which
 * muscles still have or lack an exercise, and exercise counts per region as mapped by
 * Muscle.getMuscleGroup.
 */
package com.ixvoro.fit.model;

import android.util.SparseIntArray;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Session extends RealmObject {

    // Headers
    @JsonIgnore
    public String id;
    @JsonProperty("session")
    public int sessionId;
    @JsonProperty("session_muscles")
    public RealmList<SessionMuscleGroup> muscleGroups;
    @JsonProperty("workout_records")
    public RealmList<WorkoutRecord> workoutRecords;

    // Related items
    public RealmList<Integer> muscles;
    /**
     * Read by position together with tempRecordEntries in isStarted, so index i of both lists
     * refers to the same exercise.
     */
    public RealmList<Exercise> exercises;

    // Static content
    public RealmList<Record> records;

    // Temp content
    @JsonIgnore
    public RealmList<RecordEntry> tempRecordEntries;
    @JsonIgnore
    public RealmList<WeightSuggestion> weightSuggestions;
    @JsonIgnore
    public RealmList<WarmupRecord> warmupRecords;

    /**
     * Only the three Jackson-ignored lists are created here; muscleGroups, workoutRecords,
     * muscles, exercises and records stay null until JSON or Realm fills them, and the methods
     * below iterate them without null checks.
     */
    public Session() {
        this.id = UUID.randomUUID().toString();
        this.tempRecordEntries = new RealmList<>();
        this.weightSuggestions = new RealmList<>();
        this.warmupRecords = new RealmList<>();
    }

    /**
     * Reports a start if any record's entry count differs from the first record's, or if the temp
     * entry at an exercise's position has a completed set; record entry counts of 3, 3 and 4
     * return true. Both loops always run to the end, and tempRecordEntries must hold at least as
     * many items as exercises.
     */
    public boolean isStarted() {
        boolean started = false;
        // With no records the loop below does not run, so the -1 is never compared.
        int reps = records.isEmpty() ? -1 : records.first().entries.size();
        for (Record r : records) {
            if (r.entries.size() != reps) {
                started = true;
            }
        }
        for (int i = 0; i < exercises.size(); i++) {
            if (tempRecordEntries.get(i).hasCompletedSet(exercises.get(i).isBodyweightExercise())) {
                started = true;
            }
        }
        return started;
    }

    /**
     * Returns -1 when the list is empty; otherwise index must be a valid position in
     * weightSuggestions.
     */
    public float getWeightSuggestion(int index) {
        return !weightSuggestions.isEmpty() ? weightSuggestions.get(index).current : -1;
    }

    /**
     * Same empty rule as getWeightSuggestion, returning null instead of -1.
     */
    public WeightSuggestion getSuggestion(int index) {
        return !weightSuggestions.isEmpty() ? weightSuggestions.get(index) : null;
    }

    /**
     * Collects the distinct primary muscles of the exercises, minus muscle 11; the order comes
     * from a HashSet and is not stable.
     */
    public List<Integer> getMusclesWithExercises() {
        Set<Integer> muscleSet = new HashSet<>();
        for (Exercise e : exercises) {
            muscleSet.add(e.primMuscle);
        }
        if (muscleSet.contains(11)) {
            muscleSet.remove(11);
        }
        return new LinkedList<>(muscleSet);
    }

    /**
     * Starts from every planned group muscle and removes each one that some exercise already
     * covers as its primary muscle.
     */
    public List<Integer> getMusclesWithoutExercises() {
        Set<Integer> muscleSet = new HashSet<>();
        for (SessionMuscleGroup group : muscleGroups) {
            muscleSet.add(group.muscle);
        }
        for (Exercise e : exercises) {
            muscleSet.remove(e.primMuscle);
        }
        // Muscle 11 is only kept while muscle 10 is still open
        if (muscleSet.contains(11) && !muscleSet.contains(10)) {
            muscleSet.remove(11);
        }
        return new LinkedList<>(muscleSet);
    }

    /**
     * Sums initialExerciseNumber per region, so two groups in the same region with 2 and 3 give 5
     * for that region.
     */
    public SparseIntArray getInitialExerciseNumbers() {
        SparseIntArray initialExercises = new SparseIntArray();
        for (SessionMuscleGroup group : muscleGroups) {
            int region = Muscle.getMuscleGroup(group.muscle);
            initialExercises.put(region, initialExercises.get(region, 0) + group.initialExerciseNumber);
        }
        return initialExercises;
    }

    public SparseIntArray getCurrentExerciseNumbers() {
        SparseIntArray exerciseNumbers = new SparseIntArray();
        for (SessionMuscleGroup group : muscleGroups) {
            // Seeds every muscle group key with 0, matching the keys used by the increments below.
            exerciseNumbers.put(Muscle.getMuscleGroup(group.muscle), 0);
        }
        // Counts exercises per region of their primary muscle; a region with no planned group also
        // appears, because get returns 0 for a missing key.
        for (Exercise e : exercises) {
            int region = Muscle.getMuscleGroup(e.primMuscle);
            exerciseNumbers.put(region, exerciseNumbers.get(region) + 1);
        }
        return exerciseNumbers;
    }

    /**
     * Editing is off only for endurance sessions, that is, sessions without muscle groups.
     */
    public boolean isEditEnabled() {
        return !isEnduranceSession();
    }

    /**
     * True while fewer than two workout records exist.
     */
    public boolean isEditBeneficial() {
        return workoutRecords.size() < 2;
    }

    public boolean isEnduranceSession() {
        return muscleGroups.isEmpty();
    }

    public int realmGet$sessionId() { return sessionId; }

    public RealmList<WorkoutRecord> realmGet$workoutRecords() { return workoutRecords; }

    public RealmList<Exercise> realmGet$exercises() { return exercises; }

    public RealmList<Record> realmGet$records() { return records; }

    public RealmList<RecordEntry> realmGet$tempRecordEntries() { return tempRecordEntries; }

    public RealmList<WeightSuggestion> realmGet$weightSuggestions() { return weightSuggestions; }

    public RealmList<WarmupRecord> realmGet$warmupRecords() { return warmupRecords; }

    public int getSessionId() { return sessionId; }

    public RealmList<WorkoutRecord> getWorkoutRecords() { return workoutRecords; }

    public RealmList<Exercise> getExercises() { return exercises; }

    public RealmList<Record> getRecords() { return records; }

    public RealmList<RecordEntry> getTempRecordEntries() { return tempRecordEntries; }
}
