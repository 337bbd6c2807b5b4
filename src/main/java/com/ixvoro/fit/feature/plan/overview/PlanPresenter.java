/*
 * Drives PlanView for the current plan. getData loads the plan and sends the plan-seen event once.
 * It subscribes to the activity's results, which onActivityResult turns into a new plan or a
 * redraw. Exercise replacement goes through ReplaceController, and replace records the session in
 * use for it. onDestroy ends the subscription, the controller and the view reference, so getData
 * must run before replace and before any result arrives.
 */
package com.ixvoro.fit.feature.plan.overview;

import android.app.Activity;
import android.util.Pair;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.fit.AnalyticsLogger;
import com.ixvoro.fit.KeyValueStorage;
import com.ixvoro.fit.feature.plan.create.BaseCreatePlanActivity;
import com.ixvoro.fit.feature.replace.ReplaceController;
import com.ixvoro.fit.feature.replace.tool.ReplaceToolActivity;
import com.ixvoro.fit.model.Exercise;
import com.ixvoro.fit.model.Method;
import com.ixvoro.fit.model.Plan;
import com.ixvoro.fit.model.Session;
import com.ixvoro.fit.model.repository.PlanRepo;
import com.ixvoro.fit.presenter.IReplacePresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Presenter of the plan tab: shows the current plan, replaces its exercises and reloads it when a
 * started screen changed it.
 */
public class PlanPresenter implements IReplacePresenter {
    protected PlanView view;
    protected ReplaceController replaceController;
    /**
     * Holds the activity-result subscription until onDestroy disposes it.
     */
    protected CompositeDisposable subscriptions = new CompositeDisposable();

    protected Plan plan;
    /**
     * The session of the last replace call, handed to the replace flow through getSession().
     */
    protected Session session;

    public PlanPresenter(PlanView view) {
        this.view = view;
    }

    /**
     * Called once the view is shown in its activity, which then also starts the replace screens.
     */
    public void getData(Observable<Pair<Integer, Integer>> activityResults) {
        // The view's context must be an AppCompatActivity, or this cast throws.
        replaceController = new ReplaceController((AppCompatActivity) view.getContext(), view, this);
        plan = PlanRepo.INSTANCE.getCurrent();
        // With no current plan, the view is left without data.
        if (plan != null) {
            view.setData(plan);
        }

        // The event is logged only while the stored flag is set, and clearing it keeps it to one
        // log across later visits.
        if (KeyValueStorage.get().sendPlanOverviewSeenEvent()) {
            AnalyticsLogger.INSTANCE.logPlanSeen();
            KeyValueStorage.get().sendPlanOverviewSeenEvent(false);
        }

        subscriptions.add(activityResults.subscribe(result -> onActivityResult(result.first, result.second)));
    }

    /**
     * Creating a plan reloads the current plan from the repository; other known request codes only
     * redraw the plan already held, and unknown codes are ignored.
     */
    protected void onActivityResult(int requestCode, int resultCode) {
        switch (requestCode) {
            // a new plan was created
            case BaseCreatePlanActivity.REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    plan = PlanRepo.INSTANCE.getCurrent();
                    if (plan != null) view.setData(plan);
                }
                break;
            // exercises were replaced or the plan was edited
            case ReplaceToolActivity.REQUEST_CODE:
                // A partial replace is first reported to the controller as not accepted, and then
                // the plan is redrawn either way.
                if (resultCode == ReplaceToolActivity.RESULT_PARTIAL_SUCCESS) onReplaceCompleted(false);
                if (plan != null) view.refreshData(plan);
                break;
            case 2072:
            case 8227:
                if (plan != null) view.refreshData(plan);
                break;
        }
    }

    public void onDestroy() {
        subscriptions.dispose();
        // The controller is created only in getData, so it may still be null here.
        if (replaceController != null) replaceController.onDestroy();
        view = null;
    }

    public void replace(Exercise exercise, int position) {
        // plan must be set; position indexes the session's records, and that record decides
        // whether a replace is flagged as beneficial.
        session = plan.getSession(exercise);
        replaceController.onReplaceClick(exercise, position, session.records.get(position).isReplaceBeneficial());
    }

    public boolean isPlanCompleted() {
        // Having no plan counts as completed.
        return plan == null || plan.isCompleted();
    }

    public Method getMethod() {
        return plan.method;
    }

    @Override
    public Plan getPlan() {
        return plan;
    }

    @Override
    public Session getSession() {
        return session;
    }

    @Override
    public Session getSession(Exercise exercise) {
        return plan.getSession(exercise);
    }

    @Override
    public void onReplaceCompleted(boolean isAccept) {
        replaceController.onReplaceCompleted(isAccept);
    }
}
