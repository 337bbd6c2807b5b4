/*
 * Binds a tool list row held by ReplaceToolListAdapter.MissingToolVH, meaning the item card, its
 * name text and its image, and sends card taps to the holder's onClick. The holder calls
 * ButterKnife.bind with its row view as source, and unbind clears the fields and the card's
 * listener.
 */
package com.ixvoro.fit.feature.replace.tool;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;

public class ReplaceToolListAdapter$MissingToolVH_ViewBinding implements Unbinder {
  private ReplaceToolListAdapter.MissingToolVH target;

  private View itemCardView;

  public ReplaceToolListAdapter$MissingToolVH_ViewBinding(final ReplaceToolListAdapter.MissingToolVH target,
      View source) {
    this.target = target;

    View view;
    // The card is fetched once as a View, so the same object is cast into the field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.itemCard, "field 'itemCard' and method 'onClick'");
    target.itemCard = Utils.castView(view, R.id.itemCard, "field 'itemCard'", CardView.class);
    itemCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReplaceToolListAdapter.MissingToolVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCard = null;
    target.txtName = null;
    target.imageView = null;

    // Removing the listener cuts the card's link back to the holder.
    itemCardView.setOnClickListener(null);
    itemCardView = null;
  }
}
