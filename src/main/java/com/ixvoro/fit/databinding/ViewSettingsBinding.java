/*
 * Holds typed references to the settings screen's preference widgets inside a SettingsView root
 * built from one layout. The inflate overloads create that layout and hand its root to bind, and
 * bind can also be called directly on a view inflated elsewhere. bind finds each preference child
 * by id in a fixed order and builds the binding only when every one is present; otherwise it
 * throws with the first missing id. The root is exposed twice, through getRoot and the
 * settingsView field, which refer to the same SettingsView object.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.settings.SettingsView;
import com.yarolegovich.mp.MaterialEditTextPreference;
import com.yarolegovich.mp.MaterialSeekBarPreference;
import com.yarolegovich.mp.MaterialStandardPreference;
import com.yarolegovich.mp.MaterialSwitchPreference;

/**
 * Every public field is final and non-null once constructed, so callers can attach listeners to
 * any preference without null checks. Every field's id must exist in the view_settings layout, or
 * bind throws.
 */
public final class ViewSettingsBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, typed as SettingsView.
   */
  @NonNull
  private final SettingsView rootView;

  @NonNull
  public final MaterialStandardPreference prefAboutUs;

  @NonNull
  public final MaterialStandardPreference prefBarWeights;

  /**
   * The only seek-bar preference here; the others are standard, switch or edit-text preferences.
   */
  @NonNull
  public final MaterialSeekBarPreference prefBreakTime;

  @NonNull
  public final MaterialStandardPreference prefCoupon;

  @NonNull
  public final MaterialStandardPreference prefCreatePlan;

  @NonNull
  public final MaterialStandardPreference prefDataExport;

  /**
   * One of four switch preferences, together with prefMotivation, prefSound and prefVibrate.
   */
  @NonNull
  public final MaterialSwitchPreference prefDataUsage;

  @NonNull
  public final MaterialStandardPreference prefDeleteAccount;

  @NonNull
  public final MaterialStandardPreference prefExercises;

  @NonNull
  public final MaterialStandardPreference prefFAQ;

  @NonNull
  public final MaterialStandardPreference prefFitnessProfile;

  /**
   * The only edit-text preference in this binding.
   */
  @NonNull
  public final MaterialEditTextPreference prefImagePreLoading;

  @NonNull
  public final MaterialStandardPreference prefLogOut;

  @NonNull
  public final MaterialStandardPreference prefMaxWeight;

  @NonNull
  public final MaterialSwitchPreference prefMotivation;

  @NonNull
  public final MaterialStandardPreference prefPassword;

  @NonNull
  public final MaterialStandardPreference prefSignup;

  @NonNull
  public final MaterialSwitchPreference prefSound;

  @NonNull
  public final MaterialStandardPreference prefSubscription;

  @NonNull
  public final MaterialStandardPreference prefSupport;

  @NonNull
  public final MaterialStandardPreference prefTools;

  @NonNull
  public final MaterialStandardPreference prefUsername;

  @NonNull
  public final MaterialSwitchPreference prefVibrate;

  @NonNull
  public final MaterialStandardPreference prefWeightSteps;

  /**
   * The same object as rootView; bind sets it by casting the root rather than by looking up a
   * child.
   */
  @NonNull
  public final SettingsView settingsView;

  /**
   * Private; only bind calls it, passing the root cast to SettingsView for both rootView and
   * settingsView, then the preferences in declaration order. The parameter order must match bind's
   * argument order, because many neighbouring parameters share the type MaterialStandardPreference
   * and a swap would still compile.
   */
  private ViewSettingsBinding(@NonNull SettingsView rootView,
      @NonNull MaterialStandardPreference prefAboutUs,
      @NonNull MaterialStandardPreference prefBarWeights,
      @NonNull MaterialSeekBarPreference prefBreakTime,
      @NonNull MaterialStandardPreference prefCoupon,
      @NonNull MaterialStandardPreference prefCreatePlan,
      @NonNull MaterialStandardPreference prefDataExport,
      @NonNull MaterialSwitchPreference prefDataUsage,
      @NonNull MaterialStandardPreference prefDeleteAccount,
      @NonNull MaterialStandardPreference prefExercises,
      @NonNull MaterialStandardPreference prefFAQ,
      @NonNull MaterialStandardPreference prefFitnessProfile,
      @NonNull MaterialEditTextPreference prefImagePreLoading,
      @NonNull MaterialStandardPreference prefLogOut,
      @NonNull MaterialStandardPreference prefMaxWeight,
      @NonNull MaterialSwitchPreference prefMotivation,
      @NonNull MaterialStandardPreference prefPassword,
      @NonNull MaterialStandardPreference prefSignup, @NonNull MaterialSwitchPreference prefSound,
      @NonNull MaterialStandardPreference prefSubscription,
      @NonNull MaterialStandardPreference prefSupport, @NonNull MaterialStandardPreference prefTools,
      @NonNull MaterialStandardPreference prefUsername, @NonNull MaterialSwitchPreference prefVibrate,
      @NonNull MaterialStandardPreference prefWeightSteps, @NonNull SettingsView settingsView) {
    this.rootView = rootView;
    this.prefAboutUs = prefAboutUs;
    this.prefBarWeights = prefBarWeights;
    this.prefBreakTime = prefBreakTime;
    this.prefCoupon = prefCoupon;
    this.prefCreatePlan = prefCreatePlan;
    this.prefDataExport = prefDataExport;
    this.prefDataUsage = prefDataUsage;
    this.prefDeleteAccount = prefDeleteAccount;
    this.prefExercises = prefExercises;
    this.prefFAQ = prefFAQ;
    this.prefFitnessProfile = prefFitnessProfile;
    this.prefImagePreLoading = prefImagePreLoading;
    this.prefLogOut = prefLogOut;
    this.prefMaxWeight = prefMaxWeight;
    this.prefMotivation = prefMotivation;
    this.prefPassword = prefPassword;
    this.prefSignup = prefSignup;
    this.prefSound = prefSound;
    this.prefSubscription = prefSubscription;
    this.prefSupport = prefSupport;
    this.prefTools = prefTools;
    this.prefUsername = prefUsername;
    this.prefVibrate = prefVibrate;
    this.prefWeightSteps = prefWeightSteps;
    this.settingsView = settingsView;
  }

  @Override
  @NonNull
  public SettingsView getRoot() {
    // Returns the SettingsView root itself, which is the view a host adds to its hierarchy.
    return rootView;
  }

  @NonNull
  public static ViewSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for a standalone view: with no parent there are no parent layout parameters, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_settings, parent, false);
    // With attachToParent true, a null parent causes a NullPointerException at addView, so callers
    // that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child is reported only after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ViewSettingsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, and the first null leaves the block. If several views are
      // missing, only the earliest in this order is reported.
      id = R.id.prefAboutUs;
      MaterialStandardPreference prefAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (prefAboutUs == null) {
        break missingId;
      }

      id = R.id.prefBarWeights;
      MaterialStandardPreference prefBarWeights = ViewBindings.findChildViewById(rootView, id);
      if (prefBarWeights == null) {
        break missingId;
      }

      id = R.id.prefBreakTime;
      MaterialSeekBarPreference prefBreakTime = ViewBindings.findChildViewById(rootView, id);
      if (prefBreakTime == null) {
        break missingId;
      }

      id = R.id.prefCoupon;
      MaterialStandardPreference prefCoupon = ViewBindings.findChildViewById(rootView, id);
      if (prefCoupon == null) {
        break missingId;
      }

      id = R.id.prefCreatePlan;
      MaterialStandardPreference prefCreatePlan = ViewBindings.findChildViewById(rootView, id);
      if (prefCreatePlan == null) {
        break missingId;
      }

      id = R.id.prefDataExport;
      MaterialStandardPreference prefDataExport = ViewBindings.findChildViewById(rootView, id);
      if (prefDataExport == null) {
        break missingId;
      }

      id = R.id.prefDataUsage;
      MaterialSwitchPreference prefDataUsage = ViewBindings.findChildViewById(rootView, id);
      if (prefDataUsage == null) {
        break missingId;
      }

      id = R.id.prefDeleteAccount;
      MaterialStandardPreference prefDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (prefDeleteAccount == null) {
        break missingId;
      }

      id = R.id.prefExercises;
      MaterialStandardPreference prefExercises = ViewBindings.findChildViewById(rootView, id);
      if (prefExercises == null) {
        break missingId;
      }

      id = R.id.prefFAQ;
      MaterialStandardPreference prefFAQ = ViewBindings.findChildViewById(rootView, id);
      if (prefFAQ == null) {
        break missingId;
      }

      id = R.id.prefFitnessProfile;
      MaterialStandardPreference prefFitnessProfile = ViewBindings.findChildViewById(rootView, id);
      if (prefFitnessProfile == null) {
        break missingId;
      }

      id = R.id.prefImagePreLoading;
      MaterialEditTextPreference prefImagePreLoading = ViewBindings.findChildViewById(rootView, id);
      if (prefImagePreLoading == null) {
        break missingId;
      }

      id = R.id.prefLogOut;
      MaterialStandardPreference prefLogOut = ViewBindings.findChildViewById(rootView, id);
      if (prefLogOut == null) {
        break missingId;
      }

      id = R.id.prefMaxWeight;
      MaterialStandardPreference prefMaxWeight = ViewBindings.findChildViewById(rootView, id);
      if (prefMaxWeight == null) {
        break missingId;
      }

      id = R.id.prefMotivation;
      MaterialSwitchPreference prefMotivation = ViewBindings.findChildViewById(rootView, id);
      if (prefMotivation == null) {
        break missingId;
      }

      id = R.id.prefPassword;
      MaterialStandardPreference prefPassword = ViewBindings.findChildViewById(rootView, id);
      if (prefPassword == null) {
        break missingId;
      }

      id = R.id.prefSignup;
      MaterialStandardPreference prefSignup = ViewBindings.findChildViewById(rootView, id);
      if (prefSignup == null) {
        break missingId;
      }

      id = R.id.prefSound;
      MaterialSwitchPreference prefSound = ViewBindings.findChildViewById(rootView, id);
      if (prefSound == null) {
        break missingId;
      }

      id = R.id.prefSubscription;
      MaterialStandardPreference prefSubscription = ViewBindings.findChildViewById(rootView, id);
      if (prefSubscription == null) {
        break missingId;
      }

      id = R.id.prefSupport;
      MaterialStandardPreference prefSupport = ViewBindings.findChildViewById(rootView, id);
      if (prefSupport == null) {
        break missingId;
      }

      id = R.id.prefTools;
      MaterialStandardPreference prefTools = ViewBindings.findChildViewById(rootView, id);
      if (prefTools == null) {
        break missingId;
      }

      id = R.id.prefUsername;
      MaterialStandardPreference prefUsername = ViewBindings.findChildViewById(rootView, id);
      if (prefUsername == null) {
        break missingId;
      }

      id = R.id.prefVibrate;
      MaterialSwitchPreference prefVibrate = ViewBindings.findChildViewById(rootView, id);
      if (prefVibrate == null) {
        break missingId;
      }

      id = R.id.prefWeightSteps;
      MaterialStandardPreference prefWeightSteps = ViewBindings.findChildViewById(rootView, id);
      if (prefWeightSteps == null) {
        break missingId;
      }

      // Reached only after every preference lookup succeeded; a root that is not a SettingsView
      // fails here with a ClassCastException instead of the missing-view error.
      SettingsView settingsView = (SettingsView) rootView;

      // The root is cast again for the rootView argument, so rootView and settingsView end up as
      // the same reference.
      return new ViewSettingsBinding((SettingsView) rootView, prefAboutUs, prefBarWeights,
          prefBreakTime, prefCoupon, prefCreatePlan, prefDataExport, prefDataUsage,
          prefDeleteAccount, prefExercises, prefFAQ, prefFitnessProfile, prefImagePreLoading,
          prefLogOut, prefMaxWeight, prefMotivation, prefPassword, prefSignup, prefSound,
          prefSubscription, prefSupport, prefTools, prefUsername, prefVibrate, prefWeightSteps,
          settingsView);
    }
    // Only reached through break, when id holds the one whose lookup returned null. For example,
    // if prefCoupon were absent, the lookups for prefAboutUs, prefBarWeights and prefBreakTime
    // pass and id stays R.id.prefCoupon. The message then ends with that resource's name in
    // package:id/prefCoupon form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
