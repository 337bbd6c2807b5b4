/*
 * Binds the break widget card from R.layout.widget_break, giving typed access to its progress
 * guideline, break icon and break text. bind treats the root CardView as breakTimerContent, then
 * searches the three children in order. It throws a NullPointerException naming the first one
 * absent. getRoot and breakTimerContent therefore return the same card.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;

public final class WidgetBreakBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView breakTimerContent;

  @NonNull
  public final Guideline guideProgress;

  @NonNull
  public final ImageView icBreak;

  @NonNull
  public final TextView txtBreak;

  private WidgetBreakBinding(@NonNull CardView rootView, @NonNull CardView breakTimerContent,
      @NonNull Guideline guideProgress, @NonNull ImageView icBreak, @NonNull TextView txtBreak) {
    this.rootView = rootView;
    this.breakTimerContent = breakTimerContent;
    this.guideProgress = guideProgress;
    this.icBreak = icBreak;
    this.txtBreak = txtBreak;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBreakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only shapes the layout parameters; attachment, if requested, is
    // the addView below.
    View root = inflater.inflate(R.layout.widget_break, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBreakBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    CardView breakTimerContent = (CardView) rootView;

    // The CardView cast above runs before this block, so a wrong root type fails before any child
    // lookup rather than with the missing-view message.
    int id;
    missingId: {
      // Setting id before each search is what lets the code after the block report exactly which
      // view was missing.
      id = R.id.guideProgress;
      Guideline guideProgress = ViewBindings.findChildViewById(rootView, id);
      if (guideProgress == null) {
        break missingId;
      }

      id = R.id.icBreak;
      ImageView icBreak = ViewBindings.findChildViewById(rootView, id);
      if (icBreak == null) {
        break missingId;
      }

      id = R.id.txtBreak;
      TextView txtBreak = ViewBindings.findChildViewById(rootView, id);
      if (txtBreak == null) {
        break missingId;
      }

      return new WidgetBreakBinding((CardView) rootView, breakTimerContent, guideProgress, icBreak,
          txtBreak);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
