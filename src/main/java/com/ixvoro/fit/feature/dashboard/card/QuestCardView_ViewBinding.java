/*
 * Binds a quest card's scroll container and card layout into the card view, along with two
 * parallel lists of eight quest icons and eight quest texts, and clears them on unbind. No click
 * handling is attached.
 */
package com.ixvoro.fit.feature.dashboard.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;

public final class QuestCardView_ViewBinding implements Unbinder {
  private QuestCardView target;

  public QuestCardView_ViewBinding(QuestCardView target) {
    this(target, target);
  }

  public QuestCardView_ViewBinding(QuestCardView target, View source) {
    this.target = target;

    target.questScrollView = Utils.findRequiredViewAsType(source, R.id.questScrollView, "field 'questScrollView'", NestedScrollView.class);
    target.layoutCard = Utils.findRequiredViewAsType(source, R.id.layoutCard, "field 'layoutCard'", ConstraintLayout.class);
    // Icons are listed in id order from icQuest0 to icQuest7. For example, icons.get(3) is
    // icQuest3, which sits at the same index as txtQuest3 in quests below, so reordering either
    // list breaks that pairing.
    target.icons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.icQuest0, "field 'icons'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.icQuest1, "field 'icons'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.icQuest2, "field 'icons'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.icQuest3, "field 'icons'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.icQuest4, "field 'icons'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.icQuest5, "field 'icons'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.icQuest6, "field 'icons'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.icQuest7, "field 'icons'", ImageView.class));
    // Every lookup is required, so a layout missing any of the eight ids fails here, and the
    // filtered list always ends up with eight entries.
    target.quests = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.txtQuest0, "field 'quests'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtQuest1, "field 'quests'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtQuest2, "field 'quests'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtQuest3, "field 'quests'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtQuest4, "field 'quests'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtQuest5, "field 'quests'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtQuest6, "field 'quests'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtQuest7, "field 'quests'", TextView.class));
  }

  @Override
  public void unbind() {
    QuestCardView target = this.target;
    // Because target is cleared on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questScrollView = null;
    target.layoutCard = null;
    target.icons = null;
    target.quests = null;
  }
}
