/*
 * Runs one plan session for SessionActivity: the constructor loads the plan by id, takes the
 * session at the given index, builds its controllers, restores or saves the workout start time,
 * and pushes data and starting progress to the activity. Starting, completing and skipping
 * exercises ask WorkoutController for the next index and open that exercise with its record.
 * completeSession hands plan, session and start time to FinishWorkoutUseCase and closes the
 * activity; onDestroy drops the activity reference, so activity calls belong before it.
 */
package com.ixvoro.fit.feature.session;

import android.app.Activity;

import com.ixvoro.fit.KeyValueStorage;
import com.ixvoro.fit.controller.PermissionController;
import com.ixvoro.fit.controller.WarmupController;
import com.ixvoro.fit.feature.replace.ReplaceController;
import com.ixvoro.fit.feature.workout.detailed.BreakViewModel;
import com.ixvoro.fit.model.Exercise;
import com.ixvoro.fit.model.Plan;
import com.ixvoro.fit.model.Record;
import com.ixvoro.fit.model.RecordEntry;
import com.ixvoro.fit.model.Session;
import com.ixvoro.fit.model.repository.PlanRepo;
import com.ixvoro.fit.model.repository.RecordRepo;
import com.ixvoro.fit.model.repository.WarmupRepo;
import com.ixvoro.fit.presenter.IReplacePresenter;

import io.realm.OrderedRealmCollection;

import java.util.GregorianCalendar;

public class SessionPresenter implements IReplacePresenter {
    protected SessionActivity activity;

    protected WorkoutController workoutController;
    private WarmupController warmupController;
    private ReplaceController replaceController;
    protected BreakViewModel breakViewModel;

    protected Plan plan;
    protected Session session;
    /**
     * Exercises done in this workout; seeded in the constructor and raised by one per completed
     * exercise.
     */
    protected int workoutProgress = 0;
    public GregorianCalendar workoutStart = new GregorianCalendar();

    public SessionPresenter(SessionActivity activity, long planId, int sessionIndex) {
        this.activity = activity;

        replaceController = new ReplaceController(activity, activity, this);

        KeyValueStorage prefs = KeyValueStorage.get();

        breakViewModel = new BreakViewModel(prefs.getSoundSetting());

        // Plan and session must be set before getWorkoutController, which reads both; a subclass
        // can override that method to supply its own controller.
        plan = PlanRepo.INSTANCE.getById(planId);
        session = plan.sessions.get(sessionIndex);
        workoutController = getWorkoutController();

        boolean showAdvice = showAdvice();
        int workoutPeriod = plan.getWorkoutPeriod();
        int sessionsCount = plan.sessions.size();
        warmupController = new WarmupController(session, workoutPeriod);

        // The first presenter of a workout saves its own creation time; later ones adopt the saved
        // start, so the start holds until discardWorkout resets it to null.
        if (prefs.getWorkoutStart() == null)
            prefs.setWorkoutStart(workoutStart);
        else
            workoutStart = prefs.getWorkoutStart();

        activity.setData(session, plan.method, showAdvice, workoutPeriod, sessionsCount, breakViewModel);
        PermissionController.INSTANCE.updateRole();

        // A record counts as done once it holds more than workoutPeriod entries: with
        // workoutPeriod 3, four entries count and three do not.
        for (Record rec : session.records)
            if (rec.entries.size() > workoutPeriod)
                workoutProgress++;
        activity.updateWorkoutProgress(workoutProgress);
    }

    public void onDestroy() {
        activity = null;
        replaceController.onDestroy();
        if (breakViewModel != null)
            breakViewModel.onDestroy();
    }

    public WorkoutController getWorkoutController() {
        return new WorkoutController(session, plan.getWorkoutPeriod());
    }

    @Override
    public Plan getPlan() {
        return plan;
    }

    @Override
    public Session getSession(Exercise exercise) {
        return session;
    }

    @Override
    public Session getSession() {
        return session;
    }

    public Exercise getExercise(int pos) {
        return session.exercises.get(pos);
    }

    public int getExerciseIndex(Exercise exercise) {
        return session.exercises.indexOf(exercise);
    }

    public OrderedRealmCollection<Record> getRecords() {
        return session.records;
    }

    public Record getRecord(int pos) {
        return session.records.get(pos);
    }

    public OrderedRealmCollection<RecordEntry> getTempRecordEntries() {
        return session.tempRecordEntries;
    }

    public RecordEntry getTempRecordEntry(int pos) {
        return session.tempRecordEntries.get(pos);
    }

    public void replace(Exercise exercise, int index) {
        replaceController.onReplaceClick(exercise, index, getRecord(index).isReplaceBeneficial());
    }

    @Override
    public void onReplaceCompleted(boolean isRotation) {
        replaceController.onReplaceCompleted(isRotation);
    }

    public void disableCompleteSessionPolicy() {
        KeyValueStorage.get().setCompleteSession(false);
    }

    /**
     * Passes the stored start time on, then returns RESULT_OK with the activity's own intent
     * before closing it.
     */
    public void completeSession() {
        FinishWorkoutUseCase.INSTANCE.finishWorkout(plan, session, workoutStart);
        activity.setResult(Activity.RESULT_OK, activity.getIntent());
        activity.finish();
    }

    public int getNextExercise(int currentPos) {
        return workoutController.getNextExercise(currentPos);
    }

    public void onStartWorkout(int pos) {
        // If no position specified, get the first unfinished exercise. Completes the session if all exercises are done.
        int exPos = pos == -1 ? workoutController.getNextExercise(-1) : pos;
        // The last argument tells the activity whether the caller chose the position, since -1
        // means the controller picked it.
        if (exPos == -1)
            completeSession();
        else
            activity.startExerciseActivity(getExercise(exPos), getRecord(exPos), pos != -1);
    }

    public void onExerciseCompleted(int position) {
        // Checked before the controller hears of the completion: once no record sits at exactly
        // workoutPeriod entries the session ends instead of advancing.
        if (isSessionCompleted()) completeSession();
        else {
            workoutController.onCompleted(position);
            activity.updateWorkoutProgress(++workoutProgress);
            int nextExercise = workoutController.getNextExercise(position);
            activity.startExerciseActivity(
                    getExercise(nextExercise),
                    getRecord(nextExercise),
                    false
            );
        }
    }

    public void onSkip(int position) {
        workoutController.onSkip(position);

        int nextExercise = workoutController.getNextExercise(position);
        // The once-skipped lookup can return the exercise just skipped, for instance when it is
        // the only pending one of its muscle group; a second skip flags it, so only the final
        // fallback to the first skipped entry can return it again.
        if (nextExercise == position) {
            workoutController.onSkip(position);
            nextExercise = workoutController.getNextExercise(position);
        }

        activity.startExerciseActivity(
                getExercise(nextExercise),
                getRecord(nextExercise),
                false
        );
    }

    /**
     * The session counts as complete when no record holds exactly workoutPeriod entries; an empty
     * records list also counts as complete.
     */
    protected boolean isSessionCompleted() {
        int workoutPeriod = plan.getWorkoutPeriod();
        boolean completed = true;
        for (Record rec : session.records)
            if (rec.entries.size() == workoutPeriod) {
                completed = false;
                break;
            }
        return completed;
    }

    public void onWarmupDone(int exercisePosition) {
        warmupController.update(exercisePosition);
    }

    public boolean isWarmupNeeded(Exercise exercise) {
        return warmupController.isWarmupNeeded(exercise);
    }

    public void discardWorkout() {
        KeyValueStorage prefs = KeyValueStorage.get();
        for (int i = 0; i < session.records.size(); i++) {
            Record rec = session.records.get(i);
            // Records, tempRecordEntries and warmupRecords are read by the same index; records
            // holding more entries than session.workoutRecords lose their last entry, and each
            // temporary entry and warmup timestamp is reset.
            if (rec.entries.size() > session.workoutRecords.size())
                RecordRepo.INSTANCE.deleteLast(rec);

            RecordRepo.INSTANCE.clear(session.tempRecordEntries.get(i), true);
            WarmupRepo.INSTANCE.resetTimestamp(session.warmupRecords.get(i));
        }
        prefs.setWorkoutStart(null);
        prefs.setBreakTimerEnd(new GregorianCalendar());

        BaseSessionAdapter.isCardioDone = false;
    }

    /**
     * Base presenter shows no advice and ignores disableAdvice; the value is read once in the
     * constructor and passed to the activity.
     */
    public boolean showAdvice() {return false;}

    public void disableAdvice() {}
}
