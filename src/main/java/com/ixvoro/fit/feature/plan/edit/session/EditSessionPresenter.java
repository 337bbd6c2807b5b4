/*
 * Keeps an editable copy of a session's exercise list together with per-muscle-group counters. It
 * hands the whole list back to the view after each add, remove or exhausted group. Adding starts
 * in requestExerciseAdd, which uses a cached list of candidate ids for the group or fetches one
 * from the server, then opens a selection screen. The add finishes when the selection subject
 * emits a pair whose first value is -1 while a position is pending. Removed ids become candidates
 * again, and saveChanges writes the list back to the session only when it differs from the stored
 * one.
 */
package com.ixvoro.fit.feature.plan.edit.session;

import android.content.Intent;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.ixvoro.fit.KeyValueStorage;
import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.plan.edit.EditPlanActivity;
import com.ixvoro.fit.feature.plan.edit.session.exercise.SelectExerciseActivity;
import com.ixvoro.fit.model.Exercise;
import com.ixvoro.fit.model.Muscle;
import com.ixvoro.fit.model.Plan;
import com.ixvoro.fit.model.Record;
import com.ixvoro.fit.model.RecordEntry;
import com.ixvoro.fit.model.Session;
import com.ixvoro.fit.model.WarmupRecord;
import com.ixvoro.fit.model.repository.ExerciseRepo;
import com.ixvoro.fit.networking.RestAPI;
import com.ixvoro.fit.networking.results.AllExercisePossibilitiesResult;
import com.ixvoro.fit.usecase.CalcSessionDurationUseCase;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.Subject;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import retrofit2.HttpException;

public class EditSessionPresenter {

    protected EditSessionView view;
    protected Plan plan;
    protected Session session;
    /**
     * Subscribed once after every add and remove, so whatever it does on subscription runs once
     * per edit.
     */
    protected Observable<Void> sessionChangedCallback;

    /**
     * Working copy that all edits change; the session's own list stays untouched until
     * applyChangesToSession, and hasChanges compares the two.
     */
    protected List<Exercise> exercises;

    /**
     * Holds the pending server request for candidates so onDestroy can dispose it.
     */
    protected Disposable subscription;

    // initial
    protected SparseIntArray initialExerciseNumber;
    // current
    protected SparseIntArray currentExerciseNumber; // muscle group, quantity
    // max count
    protected SparseIntArray maxExerciseToAdd; // muscle group, quantity

    // muscle group, exercise ids
    protected SparseArray<List<Integer>> exercisePossibilities = new SparseArray<>();
    /**
     * Ids removed from a group whose candidates have not been fetched yet; they are merged into
     * that group's candidate list on a server success or a 404.
     */
    protected SparseArray<List<Integer>> removedExercises = new SparseArray<>();

    /**
     * Set only by initExtraData, which does nothing in this class; passed unchanged into every
     * setData call.
     */
    protected SparseIntArray extraData;

    /**
     * -1 means no add is pending; set just before the selection screen opens and reset by every
     * emission of the selection subject.
     */
    protected int requestedAddPosition = -1;
    protected Disposable exerciseSubscription;

    public EditSessionPresenter(EditSessionView view, Plan plan, Session session,
                                Subject<Pair<Integer, Integer>> selectedExercisesSubject,
                                Observable<Void> sessionChangedCallback) {
        this.view = view;
        this.plan = plan;
        this.session = session;
        this.sessionChangedCallback = sessionChangedCallback;

        // Copied into a new list so that removing or inserting here does not alter the session
        // before saving.
        exercises = new LinkedList<>(session.realmGet$exercises());
        initialExerciseNumber = session.getInitialExerciseNumbers();
        currentExerciseNumber = session.getCurrentExerciseNumbers();

        // up to two more exercises than initially planned per muscle group
        maxExerciseToAdd = initialExerciseNumber.clone();
        // Only groups keyed in initialExerciseNumber get a limit, computed as initial + 2 -
        // current: with initial 3 and current 3 the limit is 2, with initial 3 and current 1 it is
        // 4; SparseIntArray.get gives 0 for a missing key.
        for (int i = 0; i < maxExerciseToAdd.size(); i++) {
            int key = maxExerciseToAdd.keyAt(i);
            maxExerciseToAdd.put(key, maxExerciseToAdd.get(key) + 2 - currentExerciseNumber.get(key));
        }

        // Must run before setData because extraData is passed to it.
        initExtraData();
        view.setData(plan.realmGet$method(), getExerciseList(), initialExerciseNumber, currentExerciseNumber,
                maxExerciseToAdd, extraData);

        exerciseSubscription = selectedExercisesSubject
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(selection -> {
                    // Any other emission, or one arriving with no pending position, adds nothing
                    // but still clears the pending position below.
                    if (requestedAddPosition >= 0 && selection.first == -1) {
                        // one has been selected
                        addExercise(requestedAddPosition, selection.second);
                    }
                    requestedAddPosition = -1;
                });
    }

    /**
     * Disposing both subscriptions stops later server results and selections from reaching this
     * presenter once the view is released.
     */
    public void onDestroy() {
        view = null;
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        if (exerciseSubscription != null && !exerciseSubscription.isDisposed()) {
            exerciseSubscription.dispose();
        }
    }

    public Plan getPlan() {
        return plan;
    }

    /**
     * Appends one placeholder per empty group, with id -1 and primMuscle set to the group, after
     * all real exercises; positions the view reports for add requests index into this combined
     * list.
     */
    protected List<Exercise> getExerciseList() {
        List<Exercise> list = new LinkedList<>(exercises);

        // add add buttons
        for (int muscleGroup : getMusclesWithoutExercises()) {
            Exercise exercise = new Exercise();
            exercise.realmSet$id(-1);
            exercise.realmSet$primMuscle(muscleGroup);
            list.add(exercise);
        }

        return list;
    }

    /**
     * Example: if the initial counts cover groups A and B and every current exercise belongs to A,
     * the result is [B]; it comes from a HashSet, so placeholder order is not fixed.
     */
    protected List<Integer> getMusclesWithoutExercises() {
        // return muscles that are originally intended to do,
        // but do not have any exercises currently
        Set<Integer> set = new HashSet<>();

        for (int i = 0; i < initialExerciseNumber.size(); i++) {
            set.add(Muscle.getMuscleGroup(initialExerciseNumber.keyAt(i)));
        }

        for (Exercise exercise : exercises) {
            int muscleGroup = Muscle.getMuscleGroup(exercise.realmGet$primMuscle());

            if (set.contains(muscleGroup)) {
                set.remove(muscleGroup);
            }
        }

        return new LinkedList<>(set);
    }

    /**
     * Uses the working list, so the duration reflects unsaved edits.
     */
    protected int getMinuteDuration() {
        return new CalcSessionDurationUseCase(plan, exercises).getMinuteDuration();
    }

    /**
     * Lowers the group's current count and raises its add limit by one, keeping both counters
     * moving in opposite directions.
     */
    public void removeExercise(Exercise exercise, int index) {
        exercises.remove(exercise);

        int muscleGroup = Muscle.getMuscleGroup(exercise.realmGet$primMuscle());

        currentExerciseNumber.put(muscleGroup, currentExerciseNumber.get(muscleGroup) - 1);

        maxExerciseToAdd.put(muscleGroup, maxExerciseToAdd.get(muscleGroup) + 1);

        // If candidates for the group are already cached, the removed id joins that list directly;
        // otherwise it waits in removedExercises, which is created and stored on first use.
        List<Integer> list = exercisePossibilities.get(muscleGroup, null);

        if (list == null) {
            list = removedExercises.get(muscleGroup, new LinkedList<>());
            removedExercises.put(muscleGroup, list);
        }

        list.add(exercise.realmGet$id());

        view.setData(plan.realmGet$method(), getExerciseList(), initialExerciseNumber, currentExerciseNumber,
                maxExerciseToAdd, extraData);

        sessionChangedCallback
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    public void requestExerciseAdd(int index) {
        // The group comes from the clicked item in the combined list, so this works for both real
        // exercises and placeholders.
        int muscle = Muscle.getMuscleGroup(getExerciseList().get(index).realmGet$primMuscle());

        List<Integer> list = exercisePossibilities.get(muscle, null);

        if (list != null) {
            // present the list to the user
            startSelectExerciseActivity(index, muscle, list);
        } else {
            // get the list from server
            getAllReplacePossibilities(index, muscle);
        }
    }

    /**
     * The id must be known to ExerciseRepo; ids fetched from the server are stored there in
     * onSuccess before the selection opens.
     */
    protected void addExercise(int index, int id) {
        Exercise exercise = ExerciseRepo.INSTANCE.getById(id);

        int muscle = Muscle.getMuscleGroup(exercise.realmGet$primMuscle());

        // When the group already has exercises, the clicked item is one of them and the new one
        // goes right after it; for an empty group the placeholder's position is used.
        if (currentExerciseNumber.get(muscle) != 0) {
            index++;
        }

        // Placeholders sit after all real exercises, so their index can exceed the working list:
        // with 3 exercises and a placeholder at 4, min(4, 3) inserts at the end.
        exercises.add(Math.min(index, exercises.size()), exercise);
        currentExerciseNumber.put(muscle, currentExerciseNumber.get(muscle) + 1);
        maxExerciseToAdd.put(muscle, maxExerciseToAdd.get(muscle) - 1);
        // Dropping the chosen id from the cached candidates keeps it from being offered twice; the
        // selection only opens from that cached list, so the entry exists.
        exercisePossibilities.get(muscle).remove(Integer.valueOf(id));

        view.setData(plan.realmGet$method(), getExerciseList(), initialExerciseNumber, currentExerciseNumber,
                maxExerciseToAdd, extraData);

        sessionChangedCallback
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    protected void startSelectExerciseActivity(int index, int muscle, List<Integer> list) {
        // The pending position is stored before the screen opens, so the later emission on the
        // selection subject knows where to insert; the context must be an EditPlanActivity for the
        // cast below.
        if (list.size() > 0) {
            requestedAddPosition = index;

            int[] ids = new int[list.size()];

            for (int i = 0; i < list.size(); i++) {
                ids[i] = list.get(i);
            }

            Intent intent = SelectExerciseActivity.getIntent(view.getContext(), ids);

            // request code for the exercise selection
            ((EditPlanActivity) view.getContext())
                    .startActivityForResult(intent, SelectExerciseActivity.REQUEST_CODE);
        } else {
            onEmptyExercisePossibilities(muscle);
        }
    }

    /**
     * Setting the limit to 0 and refreshing lets the view reflect that nothing more can be added
     * to this group.
     */
    protected void onEmptyExercisePossibilities(int muscle) {
        maxExerciseToAdd.put(muscle, 0);
        view.setData(plan.realmGet$method(), getExerciseList(), initialExerciseNumber, currentExerciseNumber,
                maxExerciseToAdd, extraData);
        view.showNoExercisePossibilitiesLeft();
    }

    protected void getAllReplacePossibilities(int index, int muscle) {
        // Sends the exercises the local repo already has for the group along with the request.
        RestAPI.INSTANCE.getAllAddExercisePossibilities(plan, muscle,
                ExerciseRepo.INSTANCE.getByMuscle(muscle))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<AllExercisePossibilitiesResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscription = d;
                        view.showProgress();
                    }

                    @Override
                    public void onSuccess(AllExercisePossibilitiesResult allAddExercisePossibilitiesResult) {
                        // Stores exercises the repo lacked, so addExercise can look them up by id.
                        ExerciseRepo.INSTANCE.add(allAddExercisePossibilitiesResult.missingExercises);

                        // Previously removed ids come first, then the server's candidates; the
                        // removed entry is dropped because the merged list is now the cache for
                        // the group.
                        List<Integer> list = removedExercises.get(muscle, new LinkedList<>());

                        list.addAll(Arrays.asList(allAddExercisePossibilitiesResult.possibleExercises));

                        removedExercises.remove(muscle);

                        exercisePossibilities.put(muscle, list);

                        view.hideProgress();
                        startSelectExerciseActivity(index, muscle, list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        if (e instanceof HttpException) {
                            HttpException error = (HttpException) e;
                            if (error.code() == 400) {
                                view.showError(view.getContext().getString(R.string.err_exercise_not_found));
                            } else if (error.code() == 404) {
                                List<Integer> list = removedExercises.get(muscle, new LinkedList<>());

                                removedExercises.remove(muscle);

                                exercisePossibilities.put(muscle, list);

                                startSelectExerciseActivity(index, muscle, list);
                            } else if (error.code() == 401) {
                                view.showError(view.getContext().getString(R.string.err_unexpected_error));
                            } else {
                                view.showError(view.getContext().getString(R.string.err_unexpected_error));
                            }
                        } else if (e instanceof IOException) {
                            view.showError(view.getContext().getString(R.string.err_network));
                        } else {
                            view.showError(view.getContext().getString(R.string.err_unexpected_error));
                        }
                    }
                });
    }

    /**
     * Returns true only when the list differs from the session's, and writes nothing otherwise.
     */
    public boolean saveChanges() {
        boolean itHasChanged = hasChanges();

        if (itHasChanged) {
            applyChangesToSession();
        }

        return itHasChanged;
    }

    /**
     * Groups exercises by muscle group, most exercises first, keeping their order within a group:
     * counts {A:1, B:3} give all B exercises, then all A. The sort is stable and the keys come out
     * ascending, so groups with equal counts stay in key order.
     */
    protected void sortExercises() {
        List<Exercise> list = new LinkedList<>();

        List<Pair<Integer, Integer>> pairs = new LinkedList<>();

        for (int i = 0; i < currentExerciseNumber.size(); i++) {
            pairs.add(new Pair<>(currentExerciseNumber.keyAt(i), currentExerciseNumber.valueAt(i)));
        }

        Collections.sort(pairs, new IntegerPairComparator());

        for (Pair<Integer, Integer> pair : pairs) {
            for (Exercise exercise : exercises) {
                if (Muscle.getMuscleGroup(exercise.realmGet$primMuscle()) == pair.first) {
                    list.add(exercise);
                }
            }
        }

        exercises = list;
    }

    protected boolean hasChanges() {
        // A different size, or the same ids in another order, counts as a change.
        boolean ret = session.realmGet$exercises().size() != exercises.size();

        if (!ret) {
            for (int i = 0; i < session.realmGet$exercises().size(); i++) {
                if (session.realmGet$exercises().get(i).realmGet$id() != exercises.get(i).realmGet$id()) {
                    ret = true;
                    break;
                }
            }
        }

        return ret;
    }

    protected void applyChangesToSession() {
        // Maps each old exercise id to its old position, so kept exercises carry their records
        // over by index; with duplicate ids the later position wins.
        SparseIntArray ids = new SparseIntArray();

        for (int i = 0; i < session.realmGet$exercises().size(); i++) {
            ids.put(session.realmGet$exercises().get(i).realmGet$id(), i);
        }

        List<Record> records = new LinkedList<>();
        List<RecordEntry> recordEntries = new LinkedList<>();
        List<WarmupRecord> warmupRecords = new LinkedList<>();
        int unit = KeyValueStorage.get().getUnit();

        // The three lists are filled in step with the working list, so index i of each belongs to
        // exercise i.
        for (Exercise exercise : exercises) {
            int index = ids.get(exercise.realmGet$id(), -1);

            if (index != -1) {
                records.add(session.realmGet$records().get(index));
                recordEntries.add(session.realmGet$tempRecordEntries().get(index));
                warmupRecords.add(session.realmGet$warmupRecords().get(index));
            } else {
                // New exercises copy the session's first temp entry and first record, so the
                // session must have at least one of each.
                recordEntries.add(session.realmGet$tempRecordEntries().first().clone(false, false));

                WarmupRecord warmupRecord = new WarmupRecord();
                warmupRecord.setUnit(unit);
                warmupRecords.add(warmupRecord);

                Record record = new Record();
                record.realmSet$sets(session.realmGet$records().first().realmGet$sets());

                // Gives the new record one cloned entry per workout record, with unit set to 1 for
                // metric and 0 otherwise, and extraWeight set to -1.
                for (int i = 0; i < session.realmGet$workoutRecords().size(); i++) {
                    RecordEntry entry = session.realmGet$records().first().realmGet$entries().first().clone(false, false);
                    entry.realmSet$unit(entry.realmGet$metricUnit() ? 1 : 0);
                    entry.realmSet$extraWeight(-1f);
                    record.realmGet$entries().add(entry);
                }

                records.add(record);
            }
        }

        EditSessionUseCase.INSTANCE.editSession(session, exercises, records, recordEntries, warmupRecords);
    }

    protected void initExtraData() {
    }

    /**
     * Orders pairs by descending second value: (5, 1) against (7, 3) gives 3.compareTo(1) > 0, so
     * (7, 3) sorts first.
     */
    public class IntegerPairComparator implements Comparator<Pair<Integer, Integer>> {
        @Override
        public int compare(Pair<Integer, Integer> o1, Pair<Integer, Integer> o2) {
            return o2.second.compareTo(o1.second);
        }
    }
}
