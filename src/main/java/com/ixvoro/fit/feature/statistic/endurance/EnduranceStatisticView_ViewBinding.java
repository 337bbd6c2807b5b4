/*
 * Extends the base binding: the superclass binds title, subtitle, selectorTime and chart, then
 * this class binds four more views that must all be present. It keeps its own typed target
 * reference. unbind clears its own fields first and then delegates to the superclass, so both
 * levels are released.
 */
package com.ixvoro.fit.feature.statistic.endurance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.statistic.BaseStatisticGraphView_ViewBinding;
import com.google.android.material.chip.ChipGroup;

public class EnduranceStatisticView_ViewBinding extends BaseStatisticGraphView_ViewBinding {
    private EnduranceStatisticView target;

    public EnduranceStatisticView_ViewBinding(EnduranceStatisticView target) {
        this(target, target);
    }

    /**
     * Calls super first so the inherited fields are bound before this class's own fields.
     */
    public EnduranceStatisticView_ViewBinding(EnduranceStatisticView target, View source) {
        super(target, source);
        this.target = target;

        target.layoutCard = Utils.findRequiredViewAsType(source, R.id.layoutCard, "field 'layoutCard'", ConstraintLayout.class);
        target.selectorSport = Utils.findRequiredViewAsType(source, R.id.selectorSport, "field 'selectorSport'", ChipGroup.class);
        target.leftAxisUnit = Utils.findRequiredViewAsType(source, R.id.leftAxisUnit, "field 'leftAxisUnit'", TextView.class);
        target.icSwimmingUnit = Utils.findRequiredViewAsType(source, R.id.icSwimmingUnit, "field 'icSwimmingUnit'", ImageView.class);
    }

    /**
     * Throws on a second call; the superclass unbind then clears the inherited fields and keeps
     * its own single-use check.
     */
    @Override
    public void unbind() {
        EnduranceStatisticView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutCard = null;
        target.selectorSport = null;
        target.leftAxisUnit = null;
        target.icSwimmingUnit = null;

        super.unbind();
    }
}
