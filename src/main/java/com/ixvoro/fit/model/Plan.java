package com.ixvoro.fit.model;

import com.ixvoro.fit.KeyValueStorage;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_ixvoro_fit_model_PlanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Workout plan.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Plan extends RealmObject implements com_ixvoro_fit_model_PlanRealmProxyInterface {
    public long id;
    public int frequency;
    public double duration;
    public int weeks;
    public int sets;
    public RealmList<Integer> muscles;
    public RealmList<Session> sessions;
    public Method method;
    public RealmList<Integer> days;

    public int state;
    @JsonProperty("prioritized_muscle") public int prioritizedMuscle;
    @JsonFormat(shape = JsonFormat.Shape.STRING,
            pattern = "yyyy-MM-dd'T'HH:mm:ssZ",
            timezone = "UTC",
            locale = "en_US")
    public Date created;
    @JsonIgnore public boolean showMethodDescription;
    @JsonIgnore public boolean exerciseSyncNeed;

    public Plan() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$showMethodDescription(true);
        realmSet$exerciseSyncNeed(true);
    }

    /**
     * Adds warmup records and planned record entries to every session of the plan.
     */
    public void initPlan() {
        // Fails with a NullPointerException if the plan has no method, so callers must set one
        // first.
        Method method = realmGet$method();
        int additionalSets = method.getAdditionalSets();
        // Each session gets one warmup record per exercise and one temp record entry per record,
        // so calling this twice duplicates both lists.
        for (Session session : realmGet$sessions()) {
            for (Exercise exercise : session.realmGet$exercises()) {
                WarmupRecord warmupRecord = new WarmupRecord();
                warmupRecord.setUnit(KeyValueStorage.get().getUnit());
                session.realmGet$warmupRecords().add(warmupRecord);
            }

            for (Record record : session.realmGet$records()) {
                // The record's set count is the plan's sets times the method's additional sets,
                // e.g. 3 sets with 2 additional sets gives 6.
                record.realmSet$sets(realmGet$sets() * additionalSets);
                // Starts with no units set; the empty-entries branch fills them in, the other
                // branch replaces this object with a clone.
                RecordEntry recordEntry = new RecordEntry();

                // A record without history gets a fresh entry of empty sets; a record with history
                // gets a copy of its last entry as the planned values.
                if (record.realmGet$entries().isEmpty()) {
                    for (int i = 0; i < (realmGet$sets() * additionalSets); i++) {
                        Set set = new Set();

                        // Inside this branch the entries list was just found empty, so this block
                        // is never entered and every set stays at its defaults.
                        if(!record.realmGet$entries().isEmpty()) {
                            // We have a last element -> Planned data.
                            set.reps = (Integer) record.realmGet$entries().last().realmGet$reps().get(i);
                            set.weight = (Float) record.realmGet$entries().last().realmGet$weights().get(i);
                        }

                        recordEntry.addSet(set);
                    }

                    boolean measuringUnit = KeyValueStorage.get().getMeasuringUnit();
                    recordEntry.realmSet$metricUnit(measuringUnit);
                    // Unit is 1 for metric and 0 otherwise; unit 2 is the value left untouched by
                    // conversion.
                    recordEntry.realmSet$unit(measuringUnit ? 1 : 0);
                } else {
                    // Planned Set
                    // The planned set has the same weights / reps as the last recorded record.
                    // There is no planned measuring unit. The previous measuring unit is the
                    // planned measuring unit.
                    recordEntry = record.realmGet$entries().last().clone(false, false, false);

                    boolean savedUnit = KeyValueStorage.get().getMeasuringUnit()    ;
                    boolean planUnit = recordEntry.realmGet$metricUnit();
                    // Unit 2 is never converted.
                    if (recordEntry.realmGet$unit() != 2 && planUnit != savedUnit) {
                        // Weight converting necessary.
                        List<Float> convertedWeights = recordEntry.convertWeight(savedUnit);
                        // The weights list is cleared and refilled in place, keeping the same list
                        // object while swapping in the converted values.
                        recordEntry.realmGet$weights().clear();
                        recordEntry.realmGet$weights().addAll(convertedWeights);
                        recordEntry.realmSet$metricUnit(savedUnit);
                        recordEntry.realmSet$unit(savedUnit ? 1 : 0);
                    }
                }

                // The planned entries go to tempRecordEntries, not to the record's own entries, so
                // the history itself is not changed here.
                session.realmGet$tempRecordEntries().add(recordEntry);
            }
        }
    }

    /**
     * Return the order of sessions, e.g. {1, 3, 2}
     *
     * @return The order of sessions.
     */
    public List<Integer> getSessionOrder() {
        // Keeps the order of the sessions list; duplicate session ids appear once per session.
        List<Integer> order = new LinkedList<>();

        for (Session session : realmGet$sessions()) {
            order.add(session.realmGet$sessionId());
        }

        return order;
    }

    /**
     * Get a session for a certain id.
     *
     * @param id The id of the session.
     * @return The session with the given id.
     */
    public Session getSession(int id) {
        // Returns the first match, or null when no session has that id.
        for (Session session : realmGet$sessions()) {
            if (session.realmGet$sessionId() == id) {
                return session;
            }
        }

        return null;
    }

    /**
     * Matches by exercise id rather than object identity, so a copy of an exercise still finds its
     * session; returns null when none contains it.
     */
    public Session getSession(Exercise exercise) {
        for (Session session : realmGet$sessions()) {
            for (Exercise sessionExercise : session.realmGet$exercises()) {
                if (sessionExercise.realmGet$id() == exercise.realmGet$id()) {
                    return session;
                }
            }
        }

        return null;
    }

    /**
     * Get the amount of complete training weeks.
     * @return The period of the plan as integer.
     */
    public int getWorkoutPeriod() {
        // Initialize with first session count of workouts.
        int currentMin = realmGet$sessions().first().realmGet$workoutRecords().size();

        // Check every session for the least amount of workouts.
        for (Session session : realmGet$sessions()) {
            // Takes the minimum over all sessions, e.g. sessions with 3, 2 and 3 workouts give 2
            // complete weeks.
            if (session.realmGet$workoutRecords().size() < currentMin) {
                currentMin = session.realmGet$workoutRecords().size();
            }
        }

        return currentMin;
    }

    /**
     * Get the amount of done workouts.
     * @return The amount of workouts done in this plan.
     */
    public int getDoneWorkoutsNumber() {
        int n = 0;

        for (Session session : realmGet$sessions()) {
            n += session.realmGet$workoutRecords().size();
        }

        return n;
    }

    /**
     * Return whether the plan is completed.
     *
     * @return True if the plan is completed.
     */
    public boolean isCompleted() {
        // Completed once done workouts reach frequency times weeks, e.g. 3 per week for 4 weeks
        // needs 12.
        return getDoneWorkoutsNumber() >= (realmGet$frequency() * realmGet$weeks());
    }

    /**
     * Get the first session with the least workouts.
     * @return The next session to do.
     */
    public Session getNextSession() {
        // Throws if sessions is empty, because getWorkoutPeriod reads the first session.
        int workoutPeriod = this.getWorkoutPeriod();

        // Check every session for the least amount of workouts.
        for (Session session : realmGet$sessions()) {
            // The minimum always belongs to some session, so with at least one session this loop
            // always returns.
            if (session.realmGet$workoutRecords().size() == workoutPeriod) {
                return session;
            }
        }

        // This should never happen, since we fulfilled the above if condition
        // in at least one case.
        return null;
    }

    /**
     * Returns a list of muscles without any exercises.
     *
     * @return A list of muscles without any exercises.
     */
    public List<Integer> getMissingMuscles() {
        List<Integer> ids = new LinkedList<>();

        for (Session session : realmGet$sessions()) {
            // A muscle missing from several sessions appears once per session.
            ids.addAll(session.getMusclesWithoutExercises());
        }

        return ids;
    }

    @Override
    public Date realmGet$created() {
        return created;
    }

    @Override
    public RealmList realmGet$days() {
        return days;
    }

    @Override
    public double realmGet$duration() {
        return duration;
    }

    @Override
    public boolean realmGet$exerciseSyncNeed() {
        return exerciseSyncNeed;
    }

    @Override
    public int realmGet$frequency() {
        return frequency;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public Method realmGet$method() {
        return method;
    }

    @Override
    public RealmList realmGet$muscles() {
        return muscles;
    }

    @Override
    public int realmGet$prioritizedMuscle() {
        return prioritizedMuscle;
    }

    @Override
    public RealmList<Session> realmGet$sessions() {
        return sessions;
    }

    @Override
    public int realmGet$sets() {
        return sets;
    }

    @Override
    public boolean realmGet$showMethodDescription() {
        return showMethodDescription;
    }

    @Override
    public int realmGet$state() {
        return state;
    }

    @Override
    public int realmGet$weeks() {
        return weeks;
    }

    @Override
    public void realmSet$created(Date created) {
        this.created = created;
    }

    @Override
    public void realmSet$days(RealmList days) {
        this.days = days;
    }

    @Override
    public void realmSet$duration(double duration) {
        this.duration = duration;
    }

    @Override
    public void realmSet$exerciseSyncNeed(boolean exerciseSyncNeed) {
        this.exerciseSyncNeed = exerciseSyncNeed;
    }

    @Override
    public void realmSet$frequency(int frequency) {
        this.frequency = frequency;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$method(Method method) {
        this.method = method;
    }

    @Override
    public void realmSet$muscles(RealmList muscles) {
        this.muscles = muscles;
    }

    @Override
    public void realmSet$prioritizedMuscle(int prioritizedMuscle) {
        this.prioritizedMuscle = prioritizedMuscle;
    }

    @Override
    public void realmSet$sessions(RealmList sessions) {
        this.sessions = sessions;
    }

    @Override
    public void realmSet$sets(int sets) {
        this.sets = sets;
    }

    @Override
    public void realmSet$showMethodDescription(boolean showMethodDescription) {
        this.showMethodDescription = showMethodDescription;
    }

    @Override
    public void realmSet$state(int state) {
        this.state = state;
    }

    @Override
    public void realmSet$weeks(int weeks) {
        this.weeks = weeks;
    }

    public long getId() { return id; }

    public RealmList<Session> getSessions() { return sessions; }

    public boolean getExerciseSyncNeed() { return exerciseSyncNeed; }

    public void setExerciseSyncNeed(boolean exerciseSyncNeed) { this.exerciseSyncNeed = exerciseSyncNeed; }

    public void setShowMethodDescription(boolean showMethodDescription) { this.showMethodDescription = showMethodDescription; }
}
