/*
 * Holds the shared logic behind plan creation: a retry of the fitness-profile save, the split and
 * muscle limits, and lifecycle cleanup. Subclasses supply sendCreatePlanRequest, which this class
 * calls once the profile save succeeds or answers 412. Every network subscription goes into one
 * CompositeDisposable that onDestroy disposes, so no callback reaches the view after it has gone.
 * The createEnabled flag starts true and is set back to true when the retry fails.
 */
package com.ixvoro.fit.feature.plan.create;

import android.content.Context;

import com.ixvoro.fit.KeyValueStorage;
import com.ixvoro.fit.R;
import com.ixvoro.fit.activity.IView;
import com.ixvoro.fit.model.FitnessProfile;
import com.ixvoro.fit.model.Muscle;
import com.ixvoro.fit.model.repository.UserRepo;
import com.ixvoro.fit.networking.RestAPI;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.HttpException;

public abstract class BaseCreatePlanPresenter {

    /**
     * Collects the disposables of running requests so onDestroy can cancel them all at once.
     */
    protected CompositeDisposable subscriptions;

    protected IView view;

    /**
     * Atomic, so setting it from a callback is seen by whatever code later reads it to allow
     * another create attempt.
     */
    protected AtomicBoolean createEnabled;

    public BaseCreatePlanPresenter() {
        this.subscriptions = new CompositeDisposable();
        this.createEnabled = new AtomicBoolean(true);
    }

    protected abstract void sendCreatePlanRequest();

    /**
     * Disposing cancels pending requests before the view reference is nulled, so no callback runs
     * against a null view.
     */
    public void onDestroy() {
        if (!subscriptions.isDisposed()) {
            subscriptions.dispose();
        }
        view = null;
    }

    /**
     * Saves the stored profile on an IO thread, then handles the result on the main thread, where
     * the view can be updated.
     */
    protected void retryFitnessProfileRequest() {
        FitnessProfile profile = UserRepo.INSTANCE.getProfile();

        RestAPI.INSTANCE
                .saveFitnessProfile(profile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<FitnessProfile>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable here lets onDestroy cancel the request while
                        // it is still in flight.
                        subscriptions.add(d);
                        view.showProgress();
                    }

                    @Override
                    public void onSuccess(FitnessProfile response) {
                        // The server's returned profile replaces the stored copy, and the retry
                        // flag is cleared before the plan request is sent.
                        UserRepo.INSTANCE.setProfile(response);
                        KeyValueStorage.get().retryFitnessProfileRequest(false);
                        sendCreatePlanRequest();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException he = (HttpException) e;
                            // A 412 still goes on to create the plan; a 401 or any other HTTP code
                            // re-enables creation and shows an error.
                            if (he.code() == 412) {
                                KeyValueStorage.get().retryFitnessProfileRequest(false);
                                sendCreatePlanRequest();
                            } else {
                                createEnabled.set(true);
                                // The view must also be a Context so the error string can be
                                // resolved; a view that is not one would fail this cast.
                                view.showError(((Context) view).getString(R.string.err_unexpected_error));
                            }
                        } else {
                            // Any failure other than an HTTP error re-enables creation, then
                            // IOException shows a network message and everything else a generic
                            // one.
                            createEnabled.set(true);
                            if (e instanceof IOException) {
                                view.showError(((Context) view).getString(R.string.err_network));
                            } else {
                                view.showError(((Context) view).getString(R.string.err_unexpected_error));
                            }
                        }
                    }
                });
    }

    public Integer[] getMuscleSelection(int num) {
        // Takes the first num muscles of the priority order for the profile's gender; num must not
        // exceed the list's size, or subList throws.
        List<Integer> muscleList = Muscle.getMusclesInPrioOrder(UserRepo.INSTANCE.getProfile().isMale());
        Integer[] selected = new Integer[num];
        muscleList.subList(0, num).toArray(selected);
        return selected;
    }

    public int getMinSplit(int goal, int frequency) {
        // Indexed by frequency, so frequency must be 0 to 6.
        int[] splits = {1, 1, 2, 2, 3, 4, 4};

        int minSplit = 3;
        // Frequency 2 is a special case that skips the table: 2 for goal 0 or 2, otherwise 3.
        if (frequency == 2 && (goal == 0 || goal == 2)) {
            minSplit = 2;
        }
        if (frequency != 2) {
            minSplit = splits[frequency];
        }
        // Goal 4 halves the split, rounding up: frequency 5 gives 4, then (4 + 1) / 2 = 2.
        if (goal == 4) {
            minSplit += 1;
            minSplit /= 2;
        }
        return minSplit;
    }

    /**
     * Follows the same steps as getMinSplit with a different table; for example, frequency 4 with
     * goal 4 gives 4, then (4 + 1) / 2 = 2.
     */
    public int getMaxSplit(int goal, int frequency) {
        int[][] options = {
                {1, 1, 3, 3, 4, 4, 4},
        };

        int maxSplit = 3;
        if (frequency == 2 && (goal == 0 || goal == 2)) {
            maxSplit = 2;
        }
        if (frequency != 2) {
            maxSplit = options[0][frequency];
        }
        if (goal == 4) {
            maxSplit += 1;
            maxSplit /= 2;
        }
        return maxSplit;
    }

    public int getMaxMuscles(int split, int freq) {
        // Rows are split values 1 to 4 and columns are freq 0 to 4, so other values throw an
        // ArrayIndexOutOfBoundsException; no entry is above 11.
        int[][] options = {
                {3, 4, 6, 9, 11},
                {6, 8, 11, 11, 11 },
                {9, 11, 11, 11, 11},
                {11, 11, 11, 11, 11},
        };
        // For example, split 2 with freq 1 reads row 1, column 1, which gives 8.
        return options[split - 1][freq];
    }

    public int getMinMuscles(int split) {
        // A one-way split needs one muscle; any other split needs two per part, so split 3 gives
        // 6.
        return (split == 1) ? 1 : split * 2;
    }
}
