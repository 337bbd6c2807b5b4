/*
 * Lets the user pick the tools of one exercise that they lack, then asks the server for
 * replacements across the plan and applies them. The constructor loads the plan, session and
 * exercise. It hands the activity one row per non-bodyweight tool, disabled when that tool is
 * already stored as missing. replaceExercisesByTools sends a request and then confirms it. On the
 * main thread it applies the replacements, records the tools as missing, and finishes the activity
 * with a result code that says whether the starting exercise was replaced.
 */
package com.ixvoro.fit.feature.replace.tool;

import android.util.Pair;

import com.ixvoro.fit.AnalyticsLogger;
import com.ixvoro.fit.KeyValueStorage;
import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.replace.ReplaceExerciseUseCase;
import com.ixvoro.fit.model.Exercise;
import com.ixvoro.fit.model.Plan;
import com.ixvoro.fit.model.Session;
import com.ixvoro.fit.model.exercise.Tool;
import com.ixvoro.fit.model.repository.ExerciseRepo;
import com.ixvoro.fit.model.repository.PlanRepo;
import com.ixvoro.fit.model.repository.ToolRepo;
import com.ixvoro.fit.networking.RestAPI;
import com.ixvoro.fit.networking.results.ReplaceResult;
import com.ixvoro.fit.service.request.SettingsRequestService;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Replaces every exercise of the plan that needs one of the tools the user is missing, and marks
 * those tools as missing.
 */
public class ReplaceToolPresenter {
    /**
     * Receives progress, errors and the finishing result code.
     */
    protected ReplaceToolActivity activity;

    protected Plan plan;
    protected Session session;
    protected Exercise exercise;

    public ReplaceToolPresenter(ReplaceToolActivity activity, long planId, int sessionIndex, int exerciseIndex) {
        this.activity = activity;
        // Looks up the plan by id and indexes into it; a session or exercise index outside its
        // list throws here.
        plan = PlanRepo.INSTANCE.getById(planId);
        session = plan.sessions.get(sessionIndex);
        exercise = session.exercises.get(exerciseIndex);

        List<Integer> missingTools = Arrays.asList(KeyValueStorage.get().getMissingTools());
        List<ReplaceToolVM> viewModels = new ArrayList<>();
        for (Tool tool : exercise.tools) {
            if (!tool.isBodyweight()) {
                viewModels.add(new ReplaceToolVM(tool, missingTools.contains(tool.getId())));
            }
        }
        activity.setData(viewModels);
    }

    public void replaceExercisesByTools(List<Integer> toolIds) {
        // The confirm call runs only after the request succeeds, and it gets that request's
        // result. The pair keeps both, so onSuccess can apply the replacements with their weights.
        // A failure in either call lands in onError.
        RestAPI.INSTANCE.requestReplaceByTool(plan, toolIds)
                .flatMap(result -> RestAPI.INSTANCE.confirmReplaceByTool(plan, toolIds, result)
                        .map(weights -> new Pair<>(result, weights)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Pair<ReplaceResult, List<Float>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        activity.showProgress();
                    }

                    @Override
                    public void onSuccess(Pair<ReplaceResult, List<Float>> response) {
                        boolean replaced = applyReplacements(response.first, response.second);
                        markMissing(toolIds);
                        AnalyticsLogger.INSTANCE.logExerciseReplaced();

                        activity.hideProgress();
                        // Even when the starting exercise is not among the replacements, the
                        // screen still finishes, only with the partial result code.
                        activity.finish(replaced ? ReplaceToolActivity.RESULT_SUCCESS : ReplaceToolActivity.RESULT_PARTIAL_SUCCESS);
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.hideProgress();
                        activity.showError(activity.getString(e instanceof IOException ? R.string.err_network : R.string.err_unexpected_error));
                    }
                });
    }

    /**
     * Returns whether the exercise the user started from was among the replaced ones.
     */
    protected boolean applyReplacements(ReplaceResult result, List<Float> weights) {
        // Replacement exercises are stored before they are swapped into sessions.
        ExerciseRepo.INSTANCE.add(result.replacements);
        Exercise oldExercise = exercise;
        boolean replaced = false;
        // replacements, sessions and positions are read at the same index i, so together they
        // describe one replacement. For example, with three replacements and two weights, the
        // third replacement gets -1f.
        for (int i = 0; i < result.replacements.size(); i++) {
            Session replaceSession = plan.getSession(result.sessions[i]);
            Exercise replaceExercise = replaceSession.exercises.get(result.positions[i]);
            // True when the slot at this session and position holds the exercise the screen was
            // opened for.
            if (replaceExercise.equals(oldExercise)) replaced = true;

            float weight = i < weights.size() ? weights.get(i) : -1f;
            ReplaceExerciseUseCase.INSTANCE.replaceExercise(replaceSession, replaceExercise, result.replacements.get(i), weight);
        }
        return replaced;
    }

    protected void markMissing(List<Integer> toolIds) {
        List<Integer> missingTools = Arrays.asList(KeyValueStorage.get().getMissingTools());
        for (Integer id : toolIds) {
            Tool tool = ToolRepo.INSTANCE.getById(id);
            // Unknown ids are skipped, and tools already stored as missing are not added again.
            if (tool != null && !missingTools.contains(id)) ToolRepo.INSTANCE.addMissing(tool);
        }
        // Flags the missing-tools request for retry and wakes SettingsRequestService.
        KeyValueStorage.get().retrySetMissingToolsRequest(true);
        SettingsRequestService.sendAction();
    }
}
