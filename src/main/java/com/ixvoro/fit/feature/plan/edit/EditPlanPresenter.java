/*
 * Loads a plan by id and hands it to the view together with either all of its sessions or just the
 * one at sessionIndex. On save in edit mode it clears the plan's weight suggestions, records the
 * plan id as edited, triggers the background request service and logs a plan-edited event.
 */
package com.ixvoro.fit.feature.plan.edit;

import com.ixvoro.fit.AnalyticsLogger;
import com.ixvoro.fit.model.Plan;
import com.ixvoro.fit.model.Session;
import com.ixvoro.fit.model.repository.OldRepo;
import com.ixvoro.fit.model.repository.PlanRepo;
import com.ixvoro.fit.model.repository.WeightSuggestionRepo;
import com.ixvoro.fit.service.request.BackgroundRequestService;

import java.util.ArrayList;
import java.util.List;

public class EditPlanPresenter {
    private Plan plan;

    public EditPlanPresenter(EditPlanActivity view, long planId, int sessionIndex) {
        plan = PlanRepo.INSTANCE.getById(planId);

        List<Session> sessions = plan.realmGet$sessions();
        // A negative index means all sessions are shown. For example, sessionIndex 1 passes a
        // one-element list holding the plan's second session.
        if(sessionIndex >= 0) {
            sessions = new ArrayList<>();
            sessions.add(plan.realmGet$sessions().get(sessionIndex));
        }

        view.setData(plan, sessions);
    }

    public void onSave(boolean editMode) {
        // Outside edit mode saving does nothing here.
        if(editMode) {
            WeightSuggestionRepo.INSTANCE.removeMissing(plan.realmGet$id());
            WeightSuggestionRepo.INSTANCE.delete(plan);

            // The edited id is recorded before the background action is sent.
            OldRepo.INSTANCE.addEditedPlan(this.plan.realmGet$id());
            BackgroundRequestService.sendAction();

            AnalyticsLogger.INSTANCE.logPlanEdited();
        }
    }
}
