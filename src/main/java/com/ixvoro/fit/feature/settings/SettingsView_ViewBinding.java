/*
 * Connects a SettingsView to the preference views under a source view. Each preference is found by
 * id, cast to its expected type and stored in the matching field of the target, and most also get
 * a debounced click listener that calls one handler on the target. The constructor does all
 * lookups at once, so a missing id or a wrong type fails here and not at first use. Every view
 * that gets a listener is also kept in a private field, because unbind needs those references to
 * clear the listeners after the target's fields are nulled. A binding can be unbound exactly once.
 */
package com.ixvoro.fit.feature.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;
import com.yarolegovich.mp.MaterialEditTextPreference;
import com.yarolegovich.mp.MaterialSeekBarPreference;
import com.yarolegovich.mp.MaterialStandardPreference;
import com.yarolegovich.mp.MaterialSwitchPreference;

/**
 * Binds the preferences of SettingsView and the click of each preference to its handler.
 */
public final class SettingsView_ViewBinding implements Unbinder {
  /**
   * The bound view, set by the constructor and cleared by unbind, so null here means the bindings
   * were already released.
   */
  private SettingsView target;

  /**
   * Each of these fields holds the raw view that got a click listener, apart from the typed field
   * on the target, so unbind can still reach it to remove the listener after clearing the target.
   */
  private View prefToolsView;

  private View prefBarWeightsView;

  private View prefWeightStepsView;

  private View prefMaxWeightView;

  private View prefCreatePlanView;

  private View prefFitnessProfileView;

  private View prefSubscriptionView;

  private View prefSignupView;

  private View prefUsernameView;

  private View prefPasswordView;

  private View prefDeleteAccountView;

  private View prefLogOutView;

  private View prefCouponView;

  private View prefDataUsageView;

  private View prefDataExportView;

  private View prefImagePreLoadingView;

  private View prefExercisesView;

  private View prefFAQView;

  private View prefSupportView;

  private View prefAboutUsView;

  /**
   * SettingsView is itself the root to search, so the target also serves as the source and ids are
   * looked up among its descendants.
   */
  public SettingsView_ViewBinding(SettingsView target) {
    this(target, target);
  }

  /**
   * The target is final so the anonymous listeners below can call its handlers; they keep it
   * referenced until unbind removes them.
   */
  public SettingsView_ViewBinding(final SettingsView target, View source) {
    this.target = target;

    // One local is reused for every lookup; the target field and the per-view field are both
    // assigned before the next lookup overwrites it.
    View view;
    // findRequiredView throws an IllegalStateException whose message names this field and method
    // when the id is absent, which stops binding before any later preference is touched.
    view = Utils.findRequiredView(source, R.id.prefTools, "field 'prefTools' and method 'changeMissingTools'");
    // castView checks the found view against the expected preference class and throws on any other
    // type, so the target field never holds a view of the wrong kind.
    target.prefTools = Utils.castView(view, R.id.prefTools, "field 'prefTools'", MaterialStandardPreference.class);
    prefToolsView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has finished handling the current one, so a fast double tap runs changeMissingTools once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMissingTools();
      }
    });
    view = Utils.findRequiredView(source, R.id.prefBarWeights, "field 'prefBarWeights' and method 'changeBarWeights'");
    target.prefBarWeights = Utils.castView(view, R.id.prefBarWeights, "field 'prefBarWeights'", MaterialStandardPreference.class);
    prefBarWeightsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeBarWeights();
      }
    });
    view = Utils.findRequiredView(source, R.id.prefWeightSteps, "field 'prefWeightSteps' and method 'changeWeightSteps'");
    target.prefWeightSteps = Utils.castView(view, R.id.prefWeightSteps, "field 'prefWeightSteps'", MaterialStandardPreference.class);
    prefWeightStepsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeWeightSteps();
      }
    });
    view = Utils.findRequiredView(source, R.id.prefMaxWeight, "field 'prefMaxWeight' and method 'onClickMaxWeight'");
    target.prefMaxWeight = Utils.castView(view, R.id.prefMaxWeight, "field 'prefMaxWeight'", MaterialStandardPreference.class);
    prefMaxWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMaxWeight();
      }
    });
    view = Utils.findRequiredView(source, R.id.prefCreatePlan, "field 'prefCreatePlan' and method 'createPlan'");
    target.prefCreatePlan = Utils.castView(view, R.id.prefCreatePlan, "field 'prefCreatePlan'", MaterialStandardPreference.class);
    prefCreatePlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createPlan();
      }
    });
    view = Utils.findRequiredView(source, R.id.prefFitnessProfile, "field 'prefFitnessProfile' and method 'changeFitnessProfile'");
    target.prefFitnessProfile = Utils.castView(view, R.id.prefFitnessProfile, "field 'prefFitnessProfile'", MaterialStandardPreference.class);
    prefFitnessProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeFitnessProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.prefSubscription, "field 'prefSubscription' and method 'onClickSubscription'");
    target.prefSubscription = Utils.castView(view, R.id.prefSubscription, "field 'prefSubscription'", MaterialStandardPreference.class);
    prefSubscriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubscription();
      }
    });
    view = Utils.findRequiredView(source, R.id.prefSignup, "field 'prefSignup' and method 'signup'");
    target.prefSignup = Utils.castView(view, R.id.prefSignup, "field 'prefSignup'", MaterialStandardPreference.class);
    prefSignupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signup();
      }
    });
    view = Utils.findRequiredView(source, R.id.prefUsername, "field 'prefUsername' and method 'changeUsername'");
    target.prefUsername = Utils.castView(view, R.id.prefUsername, "field 'prefUsername'", MaterialStandardPreference.class);
    prefUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeUsername();
      }
    });
    view = Utils.findRequiredView(source, R.id.prefPassword, "field 'prefPassword' and method 'changePassword'");
    target.prefPassword = Utils.castView(view, R.id.prefPassword, "field 'prefPassword'", MaterialStandardPreference.class);
    prefPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.prefDeleteAccount, "field 'prefDeleteAccount' and method 'deleteAccount'");
    target.prefDeleteAccount = Utils.castView(view, R.id.prefDeleteAccount, "field 'prefDeleteAccount'", MaterialStandardPreference.class);
    prefDeleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.prefLogOut, "field 'prefLogOut' and method 'onClickLogOut'");
    target.prefLogOut = Utils.castView(view, R.id.prefLogOut, "field 'prefLogOut'", MaterialStandardPreference.class);
    prefLogOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.prefCoupon, "field 'prefCoupon' and method 'onClickCoupon'");
    target.prefCoupon = Utils.castView(view, R.id.prefCoupon, "field 'prefCoupon'", MaterialStandardPreference.class);
    prefCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.prefDataUsage, "field 'prefDataUsage' and method 'changeDataUsage'");
    // This preference is a switch, unlike the standard preferences around it, but its click still
    // goes through the same debounced listener to changeDataUsage.
    target.prefDataUsage = Utils.castView(view, R.id.prefDataUsage, "field 'prefDataUsage'", MaterialSwitchPreference.class);
    prefDataUsageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeDataUsage();
      }
    });
    view = Utils.findRequiredView(source, R.id.prefDataExport, "field 'prefDataExport' and method 'requestDataExport'");
    target.prefDataExport = Utils.castView(view, R.id.prefDataExport, "field 'prefDataExport'", MaterialStandardPreference.class);
    prefDataExportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestDataExport();
      }
    });
    view = Utils.findRequiredView(source, R.id.prefImagePreLoading, "field 'prefImagePreLoading' and method 'changeImagePreLoading'");
    // Image preloading binds as an edit-text preference, yet a tap calls changeImagePreLoading
    // like every other entry.
    target.prefImagePreLoading = Utils.castView(view, R.id.prefImagePreLoading, "field 'prefImagePreLoading'", MaterialEditTextPreference.class);
    prefImagePreLoadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeImagePreLoading();
      }
    });
    // The break time seek bar is bound only as a field. It has no click handler, so no view is
    // kept for it and unbind only clears the target field.
    target.prefBreakTime = Utils.findRequiredViewAsType(source, R.id.prefBreakTime, "field 'prefBreakTime'", MaterialSeekBarPreference.class);
    view = Utils.findRequiredView(source, R.id.prefExercises, "field 'prefExercises' and method 'resetExercisePreferences'");
    target.prefExercises = Utils.castView(view, R.id.prefExercises, "field 'prefExercises'", MaterialStandardPreference.class);
    prefExercisesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetExercisePreferences();
      }
    });
    // FAQ, support and about have no field on the target and only their click is bound, so the
    // description names the method alone and the view is kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.prefFAQ, "method 'onClickFAQ'");
    prefFAQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFAQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.prefSupport, "method 'onClickSupport'");
    prefSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSupport();
      }
    });
    view = Utils.findRequiredView(source, R.id.prefAboutUs, "method 'onClickAboutUs'");
    prefAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAboutUs();
      }
    });
  }

  /**
   * Releases everything the constructor set, first the target's fields and then the listeners on
   * the saved views, so neither the target nor its handlers stay referenced from the view tree.
   */
  @Override
  public void unbind() {
    SettingsView target = this.target;
    // A second call finds the target already null and throws, so each binding is unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the target reachable for the resets below after the field is cleared.
    this.target = null;

    target.prefTools = null;
    target.prefBarWeights = null;
    target.prefWeightSteps = null;
    target.prefMaxWeight = null;
    target.prefCreatePlan = null;
    target.prefFitnessProfile = null;
    target.prefSubscription = null;
    target.prefSignup = null;
    target.prefUsername = null;
    target.prefPassword = null;
    target.prefDeleteAccount = null;
    target.prefLogOut = null;
    target.prefCoupon = null;
    target.prefDataUsage = null;
    target.prefDataExport = null;
    target.prefImagePreLoading = null;
    target.prefBreakTime = null;
    target.prefExercises = null;

    // Removing each listener drops the anonymous class that captured the target, and nulling the
    // field lets this binding release the view.
    prefToolsView.setOnClickListener(null);
    prefToolsView = null;
    prefBarWeightsView.setOnClickListener(null);
    prefBarWeightsView = null;
    prefWeightStepsView.setOnClickListener(null);
    prefWeightStepsView = null;
    prefMaxWeightView.setOnClickListener(null);
    prefMaxWeightView = null;
    prefCreatePlanView.setOnClickListener(null);
    prefCreatePlanView = null;
    prefFitnessProfileView.setOnClickListener(null);
    prefFitnessProfileView = null;
    prefSubscriptionView.setOnClickListener(null);
    prefSubscriptionView = null;
    prefSignupView.setOnClickListener(null);
    prefSignupView = null;
    prefUsernameView.setOnClickListener(null);
    prefUsernameView = null;
    prefPasswordView.setOnClickListener(null);
    prefPasswordView = null;
    prefDeleteAccountView.setOnClickListener(null);
    prefDeleteAccountView = null;
    prefLogOutView.setOnClickListener(null);
    prefLogOutView = null;
    prefCouponView.setOnClickListener(null);
    prefCouponView = null;
    prefDataUsageView.setOnClickListener(null);
    prefDataUsageView = null;
    prefDataExportView.setOnClickListener(null);
    prefDataExportView = null;
    prefImagePreLoadingView.setOnClickListener(null);
    prefImagePreLoadingView = null;
    prefExercisesView.setOnClickListener(null);
    prefExercisesView = null;
    // The click-only entries are released the same way, although the target holds no field for
    // them.
    prefFAQView.setOnClickListener(null);
    prefFAQView = null;
    prefSupportView.setOnClickListener(null);
    prefSupportView = null;
    prefAboutUsView.setOnClickListener(null);
    prefAboutUsView = null;
  }
}
