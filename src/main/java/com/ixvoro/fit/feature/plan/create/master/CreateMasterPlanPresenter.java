/*
 * Drives the pro (master) plan wizard. On construction it prefills the activity with the pro
 * entity stored in PlanRepo and asks the server for methods missing from MethodRepo. createPlan
 * uses the same single-run createEnabled guard as the standard flow, stores the
 * CreateProPlanEntity, and either retries the fitness profile request or sends the pro plan
 * request. A 403 from either the method fetch or plan creation runs downgradeUser. That sets the
 * local role to free_user, flags the user for a fresh fetch, triggers the settings service and
 * shows a downgrade dialog. onDestroy clears the activity reference after the base cleanup.
 */
package com.ixvoro.fit.feature.plan.create.master;

import android.app.Activity;

import com.ixvoro.fit.KeyValueStorage;
import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.plan.create.BaseCreatePlanActivity;
import com.ixvoro.fit.feature.plan.create.BaseCreatePlanPresenter;
import com.ixvoro.fit.feature.plan.create.NewPlanUseCase;
import com.ixvoro.fit.model.Method;
import com.ixvoro.fit.model.Plan;
import com.ixvoro.fit.model.Role;
import com.ixvoro.fit.model.repository.MethodRepo;
import com.ixvoro.fit.model.repository.PlanRepo;
import com.ixvoro.fit.model.repository.UserRepo;
import com.ixvoro.fit.networking.RestAPI;
import com.ixvoro.fit.networking.requests.CreateProPlanEntity;
import com.ixvoro.fit.service.request.SettingsRequestService;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.HttpException;

public class CreateMasterPlanPresenter extends BaseCreatePlanPresenter {

    private CreateMasterPlanActivity activity;

    public CreateMasterPlanPresenter(CreateMasterPlanActivity activity) {
        this.activity = activity;
        this.view = activity;

        // If an earlier createPlan stored an entity, reopening the wizard restores those choices.
        activity.setData(PlanRepo.INSTANCE.getCreateProPlanEntity());

        // The method fetch starts at construction and runs apart from any plan request.
        getMissingMethods();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        activity = null;
    }

    public void createPlan(CreateProPlanEntity entity) {
        // Same guard as the standard flow: only one request in flight, reopened only in onError.
        if(!createEnabled.compareAndSet(true, false)) {
            //already running
            return;
        }

        // Stored before branching because sendCreatePlanRequest reads the entity from PlanRepo,
        // not from a parameter.
        PlanRepo.INSTANCE.setCreateProPlanEntity(entity);

        if(KeyValueStorage.get().retryFitnessProfileRequest()) {
            retryFitnessProfileRequest();
        }
        else {
            sendCreatePlanRequest();
        }
    }

    @Override
    protected void sendCreatePlanRequest() {
        CreateProPlanEntity entity = PlanRepo.INSTANCE.getCreateProPlanEntity();

        // Pro plans use their own endpoint, but are scheduled the same way: IO thread for the
        // request, main thread for callbacks.
        RestAPI.INSTANCE.requestProPlan(entity)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SingleObserver<Plan>() {
                @Override
                public void onSubscribe(Disposable d) {
                    subscriptions.add(d);

                    activity.showProgress();
                }

                @Override
                public void onSuccess(Plan plan) {
                    NewPlanUseCase.INSTANCE.onNewPlanCreated(plan);

                    // RESULT_MISSING_MUSCLES flags a created plan with missing muscles; the same
                    // code the standard flow returns.
                    activity.setResult(plan.getMissingMuscles().isEmpty()?Activity.RESULT_OK: BaseCreatePlanActivity.RESULT_MISSING_MUSCLES);
                    // Finishes plainly, where the standard flow uses finishAfterAnimation with the
                    // plan id.
                    activity.finish();
                }

                @Override
                public void onError(Throwable tr) {
                    activity.hideProgress();
                    // Re-enabling here lets the user retry after any failure.
                    createEnabled.set(true);

                    // HTTP codes other than 501 and 403 show the generic error message.
                    if(tr instanceof HttpException) {
                        HttpException httpException = (HttpException) tr;
                        if (httpException.code() == HttpURLConnection.HTTP_NOT_IMPLEMENTED) {
                            activity.showError(activity.getString(R.string.err_plan_creation));
                        } else if (httpException.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                            // A 403 here means the user lacks pro rights, so the downgrade dialog
                            // replaces an error message.
                            downgradeUser();
                        } else {
                            activity.showError(activity.getString(R.string.err_unexpected_error));
                        }
                    }
                    else if(tr instanceof IOException) {
                        activity.showError(activity.getString(R.string.err_network));
                    }
                    else {
                        activity.showError(activity.getString(R.string.err_unexpected_error));
                    }
                }
            });
    }

    private void getMissingMethods() {
        // Every locally stored method goes to the server, and any returned methods are added to
        // MethodRepo; an empty list leaves it untouched.
        RestAPI.INSTANCE.getMissingMethods(MethodRepo.INSTANCE.getAll())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SingleObserver<List<Method>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    subscriptions.add(d);
                }

                @Override
                public void onSuccess(List<Method> methods) {
                    if(!methods.isEmpty()) {
                        MethodRepo.INSTANCE.addAll(methods);
                    }
                }

                @Override
                public void onError(Throwable tr) {
                    // Only a 403 has an effect; this call shows no progress, so other failures
                    // pass silently.
                    if(tr instanceof HttpException) {
                        HttpException httpException = (HttpException) tr;
                        if(httpException.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                            downgradeUser();
                        }
                        else {
                            httpException.code();
                        }
                    }
                }
            });
    }

    private void downgradeUser() {
        UserRepo userRepo = UserRepo.INSTANCE;
        // The stored role object is changed in place and written back through setRole.
        Role role = userRepo.getRole();
        role.setName("free_user");
        userRepo.setRole(role);

        KeyValueStorage.get().retryGetUser(true);
        SettingsRequestService.sendAction();

        // Uses the activity, so this must run while it is still attached, before onDestroy clears
        // it.
        activity.showDowngradeDialog();
    }
}
