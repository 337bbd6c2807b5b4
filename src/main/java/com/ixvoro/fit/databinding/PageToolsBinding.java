/*
 * Binds the tools page: a `ToolPageView` root holding five `WizardCardView` cards and a
 * `LinearLayout` container. `inflate` builds the view tree from the `page_tools` layout and
 * forwards its root to `bind`. `bind` resolves the six children by id and throws with the name of
 * the first missing one, so a returned instance never has an unset field.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.onboarding.wizard.WizardCardView;
import com.ixvoro.fit.feature.onboarding.wizard.page.ToolPageView;

public final class PageToolsBinding implements ViewBinding {
  @NonNull
  private final ToolPageView rootView;

  /**
   * Cards are numbered by id from `btnTool0` to `btnTool4`, and `bind` looks them up in that
   * order.
   */
  @NonNull
  public final WizardCardView btnTool0;

  @NonNull
  public final WizardCardView btnTool1;

  @NonNull
  public final WizardCardView btnTool2;

  @NonNull
  public final WizardCardView btnTool3;

  @NonNull
  public final WizardCardView btnTool4;

  /**
   * `pageExercise` is an id also used by other page layouts. Here it resolves to a `LinearLayout`
   * found inside the root, not to the root itself.
   */
  @NonNull
  public final LinearLayout pageExercise;

  private PageToolsBinding(@NonNull ToolPageView rootView, @NonNull WizardCardView btnTool0,
      @NonNull WizardCardView btnTool1, @NonNull WizardCardView btnTool2,
      @NonNull WizardCardView btnTool3, @NonNull WizardCardView btnTool4,
      @NonNull LinearLayout pageExercise) {
    this.rootView = rootView;
    this.btnTool0 = btnTool0;
    this.btnTool1 = btnTool1;
    this.btnTool2 = btnTool2;
    this.btnTool3 = btnTool3;
    this.btnTool4 = btnTool4;
    this.pageExercise = pageExercise;
  }

  @Override
  @NonNull
  public ToolPageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with a null parent and no attach. The caller must add
    // `getRoot()` to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageToolsBinding bind(@NonNull View rootView) {
    int id;
    // In this labelled block, a null lookup jumps past the return to the throw below, with `id`
    // holding the id that failed. For example, it holds `R.id.btnTool4` when only the last card is
    // absent.
    missingId: {
      id = R.id.btnTool0;
      WizardCardView btnTool0 = ViewBindings.findChildViewById(rootView, id);
      if (btnTool0 == null) {
        break missingId;
      }

      id = R.id.btnTool1;
      WizardCardView btnTool1 = ViewBindings.findChildViewById(rootView, id);
      if (btnTool1 == null) {
        break missingId;
      }

      id = R.id.btnTool2;
      WizardCardView btnTool2 = ViewBindings.findChildViewById(rootView, id);
      if (btnTool2 == null) {
        break missingId;
      }

      id = R.id.btnTool3;
      WizardCardView btnTool3 = ViewBindings.findChildViewById(rootView, id);
      if (btnTool3 == null) {
        break missingId;
      }

      id = R.id.btnTool4;
      WizardCardView btnTool4 = ViewBindings.findChildViewById(rootView, id);
      if (btnTool4 == null) {
        break missingId;
      }

      id = R.id.pageExercise;
      LinearLayout pageExercise = ViewBindings.findChildViewById(rootView, id);
      if (pageExercise == null) {
        break missingId;
      }

      // The cast requires the layout root to be a `ToolPageView`; otherwise ClassCastException is
      // thrown after all six children were found.
      return new PageToolsBinding((ToolPageView) rootView, btnTool0, btnTool1, btnTool2, btnTool3,
          btnTool4, pageExercise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
