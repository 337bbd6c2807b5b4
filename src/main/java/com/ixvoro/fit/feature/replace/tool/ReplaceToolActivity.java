/*
 * Shows the tools that can be picked for an exercise at a given plan, session and exercise index,
 * and passes the chosen tool ids to the presenter's replaceExercisesByTools. The presenter is
 * created last in onCreate, after the views are bound. The list arrives through setData, and the
 * adapter toggles flags on the shared view models and calls onSelectionChanged to recolour the
 * confirm button. finish(int) returns a result code to the caller.
 */
package com.ixvoro.fit.feature.replace.tool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.fit.R;
import com.ixvoro.fit.activity.IView;
import com.ixvoro.fit.activity.IntentBuilder;
import com.ixvoro.fit.ui.custom.ProgressView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

public class ReplaceToolActivity extends AppCompatActivity implements IView {

    public static final int REQUEST_CODE = 1014;
    public static final int RESULT_SUCCESS = 5345;
    public static final int RESULT_PARTIAL_SUCCESS = 1133;

    protected ReplaceToolPresenter presenter;
    protected FirebaseAnalytics firebaseAnalytics;
    protected List<ReplaceToolVM> viewModels;

    @BindView(R.id.progress)
    ProgressView progressView;

    @BindView(R.id.toolList)
    RecyclerView toolList;

    @BindView(R.id.btnConfirm)
    FloatingActionButton btnConfirm;

    @BindView(R.id.layoutContent)
    ConstraintLayout layoutContent;

    /**
     * Builds the launch intent, with IntentBuilder adding the plan id, session index and exercise
     * index to it.
     */
    public static Intent getIntent(Context context, long planId, int sessionIndex, int exerciseIndex) {
        Intent intent = new Intent(context, ReplaceToolActivity.class);
        IntentBuilder.INSTANCE.add(intent, planId, sessionIndex, exerciseIndex);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate. An intent without extras makes getExtras
        // return null and throws here, while a missing key reads as 0.
        long planId = this.getIntent().getExtras().getLong("PLAN_ID");
        int sessionIndex = this.getIntent().getExtras().getInt("SESSION_INDEX");
        int exerciseIndex = this.getIntent().getExtras().getInt("EXERCISE_INDEX");

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_tool);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Binding must follow setContentView, because it looks the annotated views up in the
        // window.
        ButterKnife.bind(this);

        // The presenter is created after binding, so any view callback it makes finds the bound
        // fields set.
        this.presenter = new ReplaceToolPresenter(this, planId, sessionIndex, exerciseIndex);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected void setData(List<ReplaceToolVM> viewModels) {
        this.viewModels = viewModels;
        this.toolList.setAdapter(new ReplaceToolListAdapter(this, viewModels));
        // A new list starts with the button in its disabled colour; selection flags already set in
        // the incoming models are not checked here.
        changeButtonState(false);
    }

    public void onSelectionChanged() {
        boolean isEnabled = false;
        // The loop stops at the first selected model. For example, with three models where only
        // the second is selected, it checks two and enables the button.
        for (ReplaceToolVM viewModel : this.viewModels) {
            if (viewModel.isSelected) {
                isEnabled = true;
                break;
            }
        }
        changeButtonState(isEnabled);
    }

    /**
     * Only the tint changes and the button stays clickable, which is why onClickConfirm checks for
     * an empty selection itself.
     */
    private void changeButtonState(boolean isEnabled) {
        int colorId = isEnabled ? R.color.colorAccent : R.color.floatingActionButtonDisabled;
        this.btnConfirm.setBackgroundTintList(ContextCompat.getColorStateList(this, colorId));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.btnConfirm)
    protected void onClickConfirm() {
        ArrayList<Integer> toolIds = new ArrayList<>();
        for (ReplaceToolVM viewModel : this.viewModels) {
            if (viewModel.isSelected) {
                toolIds.add(viewModel.tool.getId());
            }
        }
        if (!toolIds.isEmpty()) {
            this.presenter.replaceExercisesByTools(toolIds);
        } else {
            showMessage(getString(R.string.err_missing_tool_not_selected));
        }
    }

    /**
     * Sets the given code as the activity result before closing, so the caller receives it in its
     * result callback.
     */
    public void finish(int success) {
        setResult(success);
        finish();
    }

    @Override
    public void showProgress() {
        this.progressView.show();
    }

    @Override
    public void hideProgress() {
        progressView.hide();
    }

    @Override
    public void showMessage(String message) {
        Snackbar.make(layoutContent, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showError(String message) {
        Snackbar.make(layoutContent, message, Snackbar.LENGTH_LONG).show();
    }
}
