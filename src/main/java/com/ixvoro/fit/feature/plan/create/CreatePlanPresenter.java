/*
 * Drives the standard plan-creation screen: the constructor binds the activity as the view, starts
 * it with no prefilled data and refreshes the user's role. createPlan lets only one request run at
 * a time through the inherited createEnabled flag, stores the entity in PlanRepo, then either
 * retries the fitness profile request or sends the plan request directly. sendCreatePlanRequest
 * reads the entity back from PlanRepo, calls the API on an IO thread and handles the result on the
 * main thread. On success it hands the plan to NewPlanUseCase and finishes the activity; on
 * failure it re-enables creation and shows an error that matches the failure.
 */
package com.ixvoro.fit.feature.plan.create;

import android.app.Activity;

import com.ixvoro.fit.KeyValueStorage;
import com.ixvoro.fit.R;
import com.ixvoro.fit.controller.PermissionController;
import com.ixvoro.fit.model.Plan;
import com.ixvoro.fit.model.repository.PlanRepo;
import com.ixvoro.fit.networking.RestAPI;
import com.ixvoro.fit.networking.requests.CreatePlanEntity;
import com.ixvoro.fit.service.request.SettingsRequestService;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.HttpURLConnection;

import retrofit2.HttpException;

public class CreatePlanPresenter extends BaseCreatePlanPresenter {

    /**
     * Same object as the inherited view, kept with its concrete type for activity-only calls such
     * as setResult and finishAfterAnimation; set to null in onDestroy.
     */
    private CreatePlanActivity activity;

    public CreatePlanPresenter(CreatePlanActivity activity) {
        this.activity = activity;
        this.view = activity;

        // Null means the standard flow opens empty, while the master presenter passes its stored
        // pro entity here.
        activity.setData(null);

        PermissionController.INSTANCE.updateRole();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        activity = null;
    }

    public void createPlan(CreatePlanEntity entity) {
        // Only a caller that flips true to false goes on; a double tap sees false and returns. The
        // flag is reset only in onError, so after a success every later call is ignored.
        if(!createEnabled.compareAndSet(true, false)) {
            //already running
            return;
        }

        // sendCreatePlanRequest reads the entity from PlanRepo instead of taking a parameter, so
        // it must be stored before either branch runs.
        PlanRepo.INSTANCE.setCreatePlanEntity(entity);

        if(KeyValueStorage.get().retryFitnessProfileRequest()) {
            retryFitnessProfileRequest();
        }
        else {
            sendCreatePlanRequest();
        }
    }

    @Override
    protected void sendCreatePlanRequest() {
        CreatePlanEntity entity = PlanRepo.INSTANCE.getCreatePlanEntity();

        // Work runs on the IO scheduler, but callbacks come back on the main thread because they
        // touch the activity's views.
        RestAPI.INSTANCE.requestPlan(entity)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SingleObserver<Plan>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // The disposable goes into the inherited subscriptions, and the progress
                    // indicator appears as soon as the request starts.
                    subscriptions.add(d);

                    activity.showProgress();
                }

                @Override
                public void onSuccess(Plan plan) {
                    // The new plan is handed on before the result is set and the activity
                    // finishes.
                    NewPlanUseCase.INSTANCE.onNewPlanCreated(plan);

                    // RESULT_MISSING_MUSCLES is a custom result code for a plan that came back with
                    // missing muscles; RESULT_OK only when that list is empty.
                    activity.setResult(plan.getMissingMuscles().isEmpty()?Activity.RESULT_OK:BaseCreatePlanActivity.RESULT_MISSING_MUSCLES);
                    // The created plan's id goes to the activity so it can finish with an
                    // animation tied to that plan.
                    activity.finishAfterAnimation(plan.realmGet$id());
                }

                @Override
                public void onError(Throwable tr) {
                    activity.hideProgress();
                    // Reopening the guard here is what lets the user press create again after a
                    // failure.
                    createEnabled.set(true);

                    // HTTP codes other than 501 and 403 show the generic error message.
                    if(tr instanceof HttpException) {
                        HttpException httpException = (HttpException) tr;
                        if (httpException.code() == HttpURLConnection.HTTP_NOT_IMPLEMENTED) {
                            activity.showError(activity.getString(R.string.err_plan_creation));
                        } else if (httpException.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                            activity.showError(activity.getString(R.string.err_no_permission));

                            // A 403 marks the user for a fresh fetch and starts the settings
                            // request service, so the stored permissions get refreshed.
                            KeyValueStorage.get().retryGetUser(true);
                            SettingsRequestService.sendAction();
                        } else {
                            activity.showError(activity.getString(R.string.err_unexpected_error));
                        }
                    }
                    else if(tr instanceof IOException) {
                        // Retrofit reports transport failures as IOException and non-2xx replies
                        // as HttpException, so this branch covers connection problems.
                        activity.showError(activity.getString(R.string.err_network));
                    }
                    else {
                        activity.showError(activity.getString(R.string.err_unexpected_error));
                    }
                }
            });
    }
}
