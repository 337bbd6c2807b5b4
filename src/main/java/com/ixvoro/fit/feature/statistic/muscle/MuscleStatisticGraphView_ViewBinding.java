/*
 * Connects MuscleStatisticGraphView's layoutCard field to the required LinearLayout with id
 * layoutCard inside the source view, after the base binding has handled its own fields. unbind
 * clears that field and then the base bindings, and it throws IllegalStateException on a second
 * call.
 */
package com.ixvoro.fit.feature.statistic.muscle;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.statistic.BaseStatisticGraphView_ViewBinding;

public class MuscleStatisticGraphView_ViewBinding extends BaseStatisticGraphView_ViewBinding {
  private MuscleStatisticGraphView target;

  public MuscleStatisticGraphView_ViewBinding(MuscleStatisticGraphView target) {
    // The target view itself serves as the root for the lookups.
    this(target, target);
  }

  public MuscleStatisticGraphView_ViewBinding(MuscleStatisticGraphView target, View source) {
    super(target, source);

    this.target = target;

    target.layoutCard = Utils.findRequiredViewAsType(source, R.id.layoutCard, "field 'layoutCard'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MuscleStatisticGraphView target = this.target;
    // The target is nulled as the first step, so this check rejects any repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutCard = null;

    super.unbind();
  }
}
