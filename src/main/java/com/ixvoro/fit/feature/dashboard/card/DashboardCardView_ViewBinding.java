/*
 * Binds four required views of a dashboard card into the card view's fields and clears them again
 * in unbind; no click listeners are attached.
 */
package com.ixvoro.fit.feature.dashboard.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;

public class DashboardCardView_ViewBinding implements Unbinder {
    private DashboardCardView target;

    public DashboardCardView_ViewBinding(DashboardCardView target) {
        // The single-argument form treats the card view itself as the root that is searched for
        // child ids.
        this(target, target);
    }

    public DashboardCardView_ViewBinding(DashboardCardView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // field name appears in the message.
        target.layoutCard = Utils.findRequiredViewAsType(source, R.id.layoutCard, "field 'layoutCard'", ConstraintLayout.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtSubtitle = Utils.findRequiredViewAsType(source, R.id.txtSubtitle, "field 'txtSubtitle'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        DashboardCardView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind fail with the exception above instead of
        // running twice.
        this.target = null;

        target.layoutCard = null;
        target.txtTitle = null;
        target.txtSubtitle = null;
        target.imageView = null;
    }
}
