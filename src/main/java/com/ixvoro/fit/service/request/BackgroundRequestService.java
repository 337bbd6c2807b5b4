/*
 * Runs a pass of background sync calls against RestAPI each time the SEND_REQUESTS broadcast
 * arrives. fillRequests reads pending local data and retry flags in KeyValueStorage and pushes
 * request codes onto the shared stack; sendNextRequest pops one code and starts its call. Each
 * call's observer reports back through onRequestCompleted or onRequestError, so the next code is
 * popped only after the previous call has finished. Calls run on the io scheduler and their
 * results are applied on the main thread. Retry flags are cleared only when a call succeeds, and
 * repeatRequests re-broadcasts so that another pass picks up whatever is still flagged.
 */
package com.ixvoro.fit.service.request;

import android.content.Context;
import android.content.Intent;

import com.ixvoro.fit.App;
import com.ixvoro.fit.KeyValueStorage;
import com.ixvoro.fit.VideoCache;
import com.ixvoro.fit.controller.MotivationController;
import com.ixvoro.fit.feature.plan.create.NewPlanUseCase;
import com.ixvoro.fit.feature.replace.ReplaceExerciseUseCase;
import com.ixvoro.fit.model.EnduranceRecord;
import com.ixvoro.fit.model.Exercise;
import com.ixvoro.fit.model.FitnessProfile;
import com.ixvoro.fit.model.PendingRecordSaveRequest;
import com.ixvoro.fit.model.Plan;
import com.ixvoro.fit.model.Record;
import com.ixvoro.fit.model.RecordEntry;
import com.ixvoro.fit.model.Session;
import com.ixvoro.fit.model.Subscription;
import com.ixvoro.fit.model.WeightSuggestion;
import com.ixvoro.fit.model.repository.EnduranceRepo;
import com.ixvoro.fit.model.repository.ExerciseRepo;
import com.ixvoro.fit.model.repository.GeneralRepo;
import com.ixvoro.fit.model.repository.OldRepo;
import com.ixvoro.fit.model.repository.PendingRecordRepo;
import com.ixvoro.fit.model.repository.PlanRepo;
import com.ixvoro.fit.model.repository.RecordRepo;
import com.ixvoro.fit.model.repository.SubscriptionRepo;
import com.ixvoro.fit.model.repository.UserRepo;
import com.ixvoro.fit.model.repository.WeightSuggestionRepo;
import com.ixvoro.fit.networking.RestAPI;
import com.ixvoro.fit.networking.results.ReplaceResult;
import com.ixvoro.fit.service.PreloadingService;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.OrderedRealmCollectionSnapshot;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeSet;

import retrofit2.HttpException;

import timber.log.Timber;

public class BackgroundRequestService extends BaseRequestService {

    public static final String ACTION = "SEND_REQUESTS";

    /**
     * Request codes kept on the stack; their values only need to differ, since the run order comes
     * from the order fillRequests pushes them, not from these numbers.
     */
    protected static final int REQUEST_GET_SUBSCRIPTION = 0;
    protected static final int REQUEST_SEND_SUBSCRIPTION = 1;
    protected static final int REQUEST_GET_LATEST_PLAN = 2;
    protected static final int REQUEST_GET_WEIGHT_SUGGESTIONS = 3;
    protected static final int REQUEST_GET_MISSING_PLANS = 4;
    protected static final int REQUEST_GET_ENDURANCE_RECORDS = 5;
    protected static final int REQUEST_ACCEPT_TRAINER_PLAN = 6;
    protected static final int REQUEST_SAVE_EDITED_PLANS = 7;
    protected static final int REQUEST_SYNC_PLAN = 8;
    protected static final int REQUEST_SAVE_RECORDS = 9;
    protected static final int REQUEST_SAVE_ENDURANCE_RECORDS = 10;
    protected static final int REQUEST_FLUSH_VIDEO_CACHE = 11;
    protected static final int REQUEST_SYNC_FITNESS_PROFILE = 12;

    /**
     * Sends the broadcast that starts a pass; setPackage limits delivery to receivers in this
     * app's own package.
     */
    public static void sendAction() {
        Intent i = new Intent(ACTION);
        Context context = App.Companion.getContext();
        i.setPackage(context.getPackageName());
        context.sendBroadcast(i);
    }

    /**
     * Because requests is a stack, codes pushed later run first. A full pass runs weight
     * suggestions, latest plan, get subscription, send subscription, accept trainer plan, edited
     * plans, missing endurance records, missing plans, unsaved endurance records, plan sync,
     * record save and fitness profile, then the video cache flush. Each push is guarded by a check
     * of pending data or a retry flag, so a pass with nothing pending leaves the stack empty.
     */
    @Override
    protected void fillRequests() {
        KeyValueStorage kvs = KeyValueStorage.get();
        // Pending record saves bring up to three requests. Pushing SYNC_PLAN after SAVE_RECORDS
        // makes the plan's exercises sync before the records are sent, and the fitness profile is
        // fetched only after the records are saved.
        RealmResults<PendingRecordSaveRequest> pendingRequests = PendingRecordRepo.INSTANCE.getAll();
        if (!pendingRequests.isEmpty()) {
            requests.push(REQUEST_SYNC_FITNESS_PROFILE); // first push later called
            requests.push(REQUEST_SAVE_RECORDS);
            // Only the plan of the first pending request is checked; syncPlanExercises and
            // saveRecords read that same first request.
            if (pendingRequests.first().getPlan().getExerciseSyncNeed()) {
                requests.push(REQUEST_SYNC_PLAN);
            }
        }
        if (!EnduranceRepo.INSTANCE.getUnsaved().isEmpty()) {
            requests.push(REQUEST_SAVE_ENDURANCE_RECORDS);
        }
        if (kvs.retryGetMissingPlans()) {
            requests.push(REQUEST_GET_MISSING_PLANS);
        }
        if (kvs.retryGetMissingEnduranceRecords()) {
            requests.push(REQUEST_GET_ENDURANCE_RECORDS);
        }
        if (kvs.getEditedPlans().size() > 0) {
            requests.push(REQUEST_SAVE_EDITED_PLANS);
        }
        if (kvs.retryAcceptTrainerPlan()) {
            requests.push(REQUEST_ACCEPT_TRAINER_PLAN);
        }
        if (kvs.retrySendSubscription()) {
            requests.push(REQUEST_SEND_SUBSCRIPTION);
        }
        if (kvs.retryGetSubscription()) {
            requests.push(REQUEST_GET_SUBSCRIPTION);
        }
        if (kvs.retryGetLatestPlan()) {
            requests.push(REQUEST_GET_LATEST_PLAN);
        }
        if (kvs.getMissingWeightSuggestions().size() > 0) {
            requests.push(REQUEST_GET_WEIGHT_SUGGESTIONS);
        }
        // add(0, ...) inserts at the bottom of the stack, so the cache flush runs last, and only
        // in passes that queued at least one other request.
        if (!requests.empty()) {
            requests.add(0, REQUEST_FLUSH_VIDEO_CACHE);
        }
    }

    /**
     * Pops exactly one code per call. The chosen method must end by calling onRequestCompleted or
     * onRequestError, which pops the next code, so the pass advances one request at a time.
     */
    @Override
    protected void sendNextRequest(Context context) {
        switch (requests.pop()) {
            case REQUEST_SAVE_RECORDS:
                saveRecords(context);
                break;
            case REQUEST_SEND_SUBSCRIPTION:
                sendSubscription(context);
                break;
            case REQUEST_FLUSH_VIDEO_CACHE:
                flushVideoCache(context);
                break;
            case REQUEST_GET_LATEST_PLAN:
                getLatestPlan(context);
                break;
            case REQUEST_SYNC_PLAN:
                syncPlanExercises(context);
                break;
            case REQUEST_SAVE_EDITED_PLANS:
                saveEditedPlans(context);
                break;
            case REQUEST_GET_WEIGHT_SUGGESTIONS:
                getWeightSuggestions(context);
                break;
            case REQUEST_GET_SUBSCRIPTION:
                getSubscription(context);
                break;
            case REQUEST_GET_MISSING_PLANS:
                getMissingPlans(context);
                break;
            case REQUEST_GET_ENDURANCE_RECORDS:
                getMissingEnduranceRecords(context);
                break;
            case REQUEST_ACCEPT_TRAINER_PLAN:
                acceptTrainerPlan(context);
                break;
            case REQUEST_SAVE_ENDURANCE_RECORDS:
                saveEnduranceRecord(context);
                break;
            case REQUEST_SYNC_FITNESS_PROFILE:
                syncFitnessProfile(context);
                break;
            // An unknown code is logged and skipped without marking the pass as failed.
            default:
                Timber.d("Request not supported.");
                onRequestCompleted(context);
        }
    }

    /**
     * Clears the active flag before re-broadcasting so that onReceive can claim it again and run
     * fillRequests for a new pass.
     */
    @Override
    protected void repeatRequests() {
        active.set(false);
        sendAction();
    }

    /**
     * Fetches the latest plan for the current one. A 304 response is treated as no change and
     * clears the retry flag just as a success does.
     */
    private void getLatestPlan(Context context) {
        RestAPI.INSTANCE.getLatestPlan(PlanRepo.INSTANCE.getCurrent())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Plan>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscription = d;
                    }

                    @Override
                    public void onSuccess(Plan plan) {
                        KeyValueStorage.get().retryGetLatestPlan(false);

                        // exerciseSyncNeed ends true if any session has no workout records, and
                        // method descriptions are hidden if any session has some. Example:
                        // sessions with 2, 0 and 1 records give exerciseSyncNeed true and
                        // showMethodDescription false.
                        plan.setExerciseSyncNeed(false);
                        for (Session session: plan.getSessions()) {
                            if (!session.getWorkoutRecords().isEmpty()) {
                                plan.setShowMethodDescription(false);
                            } else {
                                plan.setExerciseSyncNeed(true);
                            }
                        }

                        NewPlanUseCase.INSTANCE.onNewActivePlan(plan);
                        MotivationController.INSTANCE.reset();
                        PreloadingService.sendAction();

                        // These flags make a later pass fetch plans and endurance records from the
                        // server. If those codes were already queued in this pass, they still run
                        // after this call, since they sit below it on the stack.
                        KeyValueStorage.get().retryGetMissingPlans(true);
                        KeyValueStorage.get().retryGetMissingEnduranceRecords(true);

                        onRequestCompleted(context);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException && ((HttpException)e).code() == 304) {
                            KeyValueStorage.get().retryGetLatestPlan(false);
                            onRequestCompleted(context);
                        } else {
                            onRequestError(context);
                        }
                    }
                });
    }

    /**
     * Sends all local plans and receives a list of plan ids, which getPlanFromServer then
     * downloads. The retry flag is cleared only on an empty reply, so after a non-empty reply the
     * next pass asks again.
     */
    private void getMissingPlans(Context context) {
        RealmResults<Plan> plans = PlanRepo.INSTANCE.getAll();
        RestAPI.INSTANCE.getMissingPlansWithRecords(plans)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Long>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscription = d;
                    }

                    @Override
                    public void onSuccess(List<Long> planIds) {
                        if (planIds.isEmpty()) {
                            KeyValueStorage.get().retryGetMissingPlans(false);
                            onRequestCompleted(context);
                        } else {
                            // A non-empty list hands control to getPlanFromServer, which completes
                            // or fails the request itself.
                            getPlanFromServer(context, planIds);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestError(context);
                    }
                });
    }

    /**
     * Sends every local endurance record, stores whatever records the server returns, and then
     * clears the retry flag.
     */
    private void getMissingEnduranceRecords(Context context) {
        RealmResults<EnduranceRecord> records = EnduranceRepo.INSTANCE.getAll();
        RestAPI.INSTANCE.getMissingEnduranceRecords(records)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<EnduranceRecord>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscription = d;
                    }

                    @Override
                    public void onSuccess(List<EnduranceRecord> enduranceRecords) {
                        EnduranceRepo.INSTANCE.addRecords(enduranceRecords);
                        KeyValueStorage.get().retryGetMissingEnduranceRecords(false);
                        onRequestCompleted(context);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestError(context);
                    }
                });
    }

    /**
     * On success the latest-plan flag is set. Since GET_LATEST_PLAN is popped before
     * ACCEPT_TRAINER_PLAN within a pass, the accepted plan is fetched in the following pass
     * started by repeatRequests.
     */
    private void acceptTrainerPlan(Context context) {
        RestAPI.INSTANCE.acceptTrainerPlan()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscription = d;
                    }

                    @Override
                    public void onComplete() {
                        KeyValueStorage kvs = KeyValueStorage.get();
                        kvs.retryAcceptTrainerPlan(false);
                        kvs.retryGetLatestPlan(true);
                        onRequestCompleted(context);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestError(context);
                    }
                });
    }

    /**
     * Downloads the plans one at a time by recursion: each success stores the plan at index 0,
     * removes that id and calls itself with the rest. Example: ids [7, 9] fetch 7, leave [9],
     * fetch 9, leave [], then complete. An error stops the chain, and the remaining ids are left
     * for a later pass.
     */
    private void getPlanFromServer(Context context, List<Long> planIds) {
        RestAPI.INSTANCE.getPlan(planIds.get(0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Plan>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscription = d;
                    }

                    @Override
                    public void onSuccess(Plan plan) {
                        plan.initPlan();
                        plan.setExerciseSyncNeed(false);
                        plan.setShowMethodDescription(false);

                        PlanRepo.INSTANCE.add(plan);
                        // Each stored plan is marked as missing weight suggestions, so a later
                        // pass fetches them.
                        WeightSuggestionRepo.INSTANCE.addMissing(plan.getId());
                        planIds.remove(0);
                        if (planIds.size() > 0) {
                            getPlanFromServer(context, planIds);
                        } else {
                            onRequestCompleted(context);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestError(context);
                    }
                });
    }

    /**
     * A 404 reply clears the retry flag without storing anything, so the subscription is not
     * requested again on every pass.
     */
    private void getSubscription(Context context) {
        RestAPI.INSTANCE.getSubscription()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Subscription>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscription = d;
                    }

                    @Override
                    public void onSuccess(Subscription sub) {
                        KeyValueStorage kvs = KeyValueStorage.get();
                        kvs.setSubscription(sub);
                        kvs.retryGetSubscription(false);

                        onRequestCompleted(context);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException && ((HttpException)e).code() == 404) {
                            KeyValueStorage.get().retryGetSubscription(false);

                            onRequestCompleted(context);
                        } else {
                            onRequestError(context);
                        }
                    }
                });
    }

    private void sendSubscription(Context context) {
        // Uploads the subscription kept in KeyValueStorage; on success the server's version goes
        // into SubscriptionRepo. A 409 reply drops the stored subscription and stops retrying,
        // while any other error leaves the flag set for a later pass.
        RestAPI.INSTANCE.sendSubscription(KeyValueStorage.get().getSubscription())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Subscription>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscription = d;
                    }

                    @Override
                    public void onSuccess(Subscription sub) {
                        KeyValueStorage.get().retrySendSubscription(false);
                        SubscriptionRepo.INSTANCE.setSubscription(sub);

                        onRequestCompleted(context);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException && ((HttpException)e).code() == 409) {
                            KeyValueStorage.get().setSubscription(null);
                            KeyValueStorage.get().retrySendSubscription(false);

                            onRequestCompleted(context);
                        } else {
                            onRequestError(context);
                        }
                    }
                });
    }

    /**
     * Uses the plan of the first pending record request, the same plan fillRequests checked. The
     * reply holds parallel arrays: for each index i, sessions[i] names a session by its value in
     * the plan's session order, positions[i] gives the exercise slot, and replacements[i] gives
     * the new exercise.
     */
    private void syncPlanExercises(Context context) {
        Plan plan = PendingRecordRepo.INSTANCE.getAll().first().getPlan();
        RestAPI.INSTANCE.synchronizePlanExercises(PlanRepo.INSTANCE.copy(plan))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ReplaceResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscription = d;
                    }

                    @Override
                    public void onSuccess(ReplaceResult result) {
                        if (!result.replacements.isEmpty()) {
                            List<Integer> order = plan.getSessionOrder();
                            for (int i = 0; i < result.replacements.size(); i++) {
                                // indexOf maps a session value to its list position. Example: with
                                // order [12, 15, 18], a sessions[i] of 15 selects the second
                                // session.
                                Session session = plan.getSessions().get(order.indexOf(result.sessions[i]));
                                Exercise oldExercise = session.getExercises().get(result.positions[i]);
                                ReplaceExerciseUseCase.INSTANCE.replaceExercise(session, oldExercise, result.replacements.get(i), -1.0f);

                                // The number of workout records already stored for the session is
                                // how many record entries are kept. Example: with 5 entries and 3
                                // workout records, the loop below calls deleteLast twice, for j =
                                // 5 and j = 4.
                                int startIndex = session.getWorkoutRecords().size();
                                Record record = session.getRecords().get(result.positions[i]);
                                RecordEntry entry = session.getTempRecordEntries().get(result.positions[i]);

                                // All entries are cleared before the surplus ones are deleted, so
                                // the entries that are kept are also left empty.
                                for (RecordEntry e: record.getEntries()) RecordRepo.INSTANCE.clear(e, false);
                                RecordRepo.INSTANCE.clear(entry, false);
                                for (int j = record.getEntries().size(); j > startIndex; j--) RecordRepo.INSTANCE.deleteLast(record); // clear invalid record entries
                            }
                        }
                        onRequestCompleted(context);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestError(context);
                    }
                });
    }

    /**
     * Sends every pending record request in one call; an empty queue completes at once without a
     * network call.
     */
    private void saveRecords(Context context) {
        PendingRecordRepo prr = PendingRecordRepo.INSTANCE;
        RealmResults<PendingRecordSaveRequest> pendingRequests = prr.getAll();
        if (pendingRequests.isEmpty()) {
            onRequestCompleted(context);
            return;
        }

        Plan plan = pendingRequests.first().getPlan();
        RealmResults<PendingRecordSaveRequest> toSend = prr.getAll();
        // The snapshot fixes the set of requests sent now. RealmResults update live, so deleting
        // through toSend after the call could also remove requests queued while it was in flight.
        OrderedRealmCollectionSnapshot<PendingRecordSaveRequest> sent = toSend.createSnapshot();
        RestAPI.INSTANCE.addRecords(prr.copy(toSend))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscription = d;
                    }

                    @Override
                    public void onSuccess(Integer returnedId) {
                        // The plan's sync flag is cleared only when every session has workout
                        // records. A single empty session keeps it set, so the next pass queues
                        // SYNC_PLAN again.
                        if (plan.getExerciseSyncNeed()) {
                            boolean sync = false;
                            for (Session session: plan.getSessions()) {
                                if (session.getWorkoutRecords().isEmpty()) {
                                    sync = true;
                                }
                            }
                            if (!sync) {
                                GeneralRepo.INSTANCE.execute(realm -> plan.setExerciseSyncNeed(false));
                            }
                        }

                        // Realign local workout session ids when they differ from the returned one.
                        if (plan.getSessions().first().getSessionId() != returnedId) {
                            OldRepo.INSTANCE.reorderWorkoutSessions(plan, returnedId);
                        }

                        // Pending requests are deleted only after the server accepted them; on
                        // error they stay and are sent again in a later pass.
                        GeneralRepo.INSTANCE.execute(realm -> sent.deleteAllFromRealm());
                        onRequestCompleted(context);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestError(context);
                    }
                });
    }

    /**
     * Sends clones of the unsaved endurance records. On success it passes the live records,
     * together with the returned ids, to OldRepo.changeEnduranceRecordIds.
     */
    private void saveEnduranceRecord(Context context) {
        RealmResults<EnduranceRecord> records = EnduranceRepo.INSTANCE.getUnsaved();
        List<EnduranceRecord> copy = new LinkedList<>();
        for (EnduranceRecord record: records) copy.add(record.clone());
        RestAPI.INSTANCE.addEnduranceRecords(copy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Long>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscription = d;
                    }

                    @Override
                    public void onSuccess(List<Long> ids) {
                        OldRepo.INSTANCE.changeEnduranceRecordIds(records, ids);

                        onRequestCompleted(context);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestError(context);
                    }
                });
    }

    /**
     * Fetches the fitness profile and stores it through UserRepo. It is queued only when record
     * saves are pending, and it runs after they are sent.
     */
    private void syncFitnessProfile(Context context) {
        RestAPI.INSTANCE.getFitnessProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<FitnessProfile>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscription = d;
                    }

                    @Override
                    public void onSuccess(FitnessProfile profile) {
                        UserRepo.INSTANCE.setProfile(profile);
                        onRequestCompleted(context);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestError(context);
                    }
                });
    }


    /**
     * Runs without any network call: it deletes the cached video of every exercise that has a
     * video URL but is not in a session of the current plan. With no current plan the list stays
     * empty, so every cached exercise video is deleted.
     */
    private void flushVideoCache(Context context) {
        RealmResults<Exercise> exercises = ExerciseRepo.INSTANCE.getAll();
        Plan plan = PlanRepo.INSTANCE.getCurrent();
        List<Exercise> planExercises = new ArrayList<>();
        if (plan != null) {
            for (Session session: plan.getSessions()) {
                planExercises.addAll(session.getExercises());
            }
        }
        for (Exercise e: exercises) {
            if (e.videoUrl != null &&!planExercises.contains(e)) {
                if (VideoCache.INSTANCE.isCached(e.videoUrl)) {
                    VideoCache.INSTANCE.delete(e.videoUrl);
                }
            }
        }
        onRequestCompleted(context);
    }

    /**
     * Handles one plan per pass, the smallest id in the missing set, as returned by TreeSet.first.
     * The other ids wait for passes started by repeatRequests. An id whose plan no longer exists
     * locally is dropped from the set.
     */
    private void getWeightSuggestions(Context context) {
        TreeSet<Long> missing = KeyValueStorage.get().getMissingWeightSuggestions();
        Plan plan = PlanRepo.INSTANCE.getById(missing.first());
        if (plan != null) {
            RestAPI.INSTANCE.getWeightSuggestions(plan)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<List<WeightSuggestion>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            subscription = d;
                        }

                        @Override
                        public void onSuccess(List<WeightSuggestion> suggestions) {
                            // isValid covers the plan being deleted while the call ran.
                            // Suggestions are stored only when their count equals the number of
                            // exercises across all sessions. Example: sessions with 4 and 5
                            // exercises need exactly 9 suggestions. Otherwise the id stays missing
                            // and is requested again later.
                            if (plan.isValid()) {
                                int numOfExercises = 0;
                                for (Session s: plan.getSessions()) numOfExercises += s.getExercises().size();

                                if (numOfExercises == suggestions.size()) {
                                    WeightSuggestionRepo sugRepo = WeightSuggestionRepo.INSTANCE;
                                    sugRepo.set(plan, suggestions);
                                    sugRepo.removeMissing(plan.getId());
                                }
                            }

                            onRequestCompleted(context);
                        }

                        @Override
                        public void onError(Throwable e) {
                            onRequestError(context);
                        }
                    });
        } else {
            WeightSuggestionRepo.INSTANCE.removeMissing(missing.first());
            onRequestCompleted(context);
        }
    }

    /**
     * Uploads one edited plan per pass, the smallest id in the edited set. Success removes that id
     * from the set and marks the plan's weight suggestions as missing, so a later pass fetches
     * them. An id whose plan no longer exists is simply removed.
     */
    private void saveEditedPlans(Context context) {
        TreeSet<Long> edited = KeyValueStorage.get().getEditedPlans();
        Plan plan = PlanRepo.INSTANCE.getById(edited.first());
        if (plan != null) {
            RestAPI.INSTANCE.saveEditedPlan(plan)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CompletableObserver() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            subscription = d;
                        }

                        @Override
                        public void onComplete() {
                            if (plan.isValid()) {
                                OldRepo.INSTANCE.removeEditedPlan(plan.getId());
                                WeightSuggestionRepo.INSTANCE.addMissing(plan.getId());
                            }

                            onRequestCompleted(context);
                        }

                        @Override
                        public void onError(Throwable e) {
                            onRequestError(context);
                        }
                    });
        } else {
            OldRepo.INSTANCE.removeEditedPlan(edited.first());
            onRequestCompleted(context);
        }
    }
}
