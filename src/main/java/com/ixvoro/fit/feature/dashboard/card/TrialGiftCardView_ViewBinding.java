/*
 * Binds four required views of the trial gift card (its layout, title, subtitle and image) into
 * the card's fields and clears them in unbind; no listeners are attached.
 */
package com.ixvoro.fit.feature.dashboard.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;

public class TrialGiftCardView_ViewBinding implements Unbinder {
    private TrialGiftCardView target;

    /**
     * Uses the card view itself as the root that is searched for child ids.
     */
    public TrialGiftCardView_ViewBinding(TrialGiftCardView target) {
        this(target, target);
    }

    public TrialGiftCardView_ViewBinding(TrialGiftCardView target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws at construction, and the field name
        // appears in the message.
        target.layoutCard = Utils.findRequiredViewAsType(source, R.id.layoutCard, "field 'layoutCard'", ConstraintLayout.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtSubtitle = Utils.findRequiredViewAsType(source, R.id.txtSubtitle, "field 'txtSubtitle'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        TrialGiftCardView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before clearing the fields makes a repeated unbind hit the exception
        // above.
        this.target = null;

        target.layoutCard = null;
        target.txtTitle = null;
        target.txtSubtitle = null;
        target.imageView = null;
    }
}
