/*
 * Binds the muscle picker's eleven muscle images into one list, its fourteen tap areas to
 * onClickMuscle, and three colours resolved once at bind time. The one-argument constructor uses
 * the widget itself as source, so everything is found in its own inflated tree. Every area reports
 * to the same onClickMuscle with the clicked view, so the widget has to tell areas apart from that
 * view. Area views are kept only so unbind can remove their listeners. unbind also nulls
 * muscleImages and throws if called again.
 */
package com.ixvoro.fit.feature.plan.create.picker;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;

/**
 * Base binding for muscle pickers: the muscle images in muscle index order, their colours and the
 * hit areas; subclasses call this constructor and unbind() from their own.
 */
public class BaseMusclePickerWidget_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null here means the bindings are already
   * gone.
   */
  private BaseMusclePickerWidget target;

  /**
   * The fourteen area fields exist only to remove their listeners in unbind. The widget reaches an
   * area just through the View passed to onClickMuscle.
   */
  private View areaChestView;

  private View areaAbsView;

  private View areaLowerBackView;

  private View areaHamstringsView;

  private View areaQuadsView;

  private View areaGlutesView;

  private View areaCalvesView;

  private View areaBicepsLeftView;

  private View areaBicepsRightView;

  private View areaTricepsLeftView;

  private View areaTricepsRightView;

  private View areaShoulderLeftView;

  private View areaShoulderRightView;

  private View areaUpperBackView;

  public BaseMusclePickerWidget_ViewBinding(BaseMusclePickerWidget target) {
    this(target, target);
  }

  /**
   * The source can be any view that contains the picker's ids; the target only receives fields,
   * colours and calls.
   */
  public BaseMusclePickerWidget_ViewBinding(final BaseMusclePickerWidget target, View source) {
    this.target = target;

    View view;
    // List order follows the arguments: chest 0, abs 1, lower back 2, hamstrings 3, quads 4,
    // glutes 5, calves 6, biceps 7, triceps 8, shoulders 9, upper back 10. Reordering these lines
    // shifts each image's position in muscleImages. The required lookups throw rather than return
    // null, so the filter never removes anything and the list always has eleven images.
    target.muscleImages = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.imgChest, "field 'muscleImages'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.imgAbs, "field 'muscleImages'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.imgLowerBack, "field 'muscleImages'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.imgHamstrings, "field 'muscleImages'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.imgQuads, "field 'muscleImages'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.imgGlutes, "field 'muscleImages'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.imgCalves, "field 'muscleImages'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.imgBiceps, "field 'muscleImages'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.imgTriceps, "field 'muscleImages'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.imgShoulders, "field 'muscleImages'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.imgUpperBack, "field 'muscleImages'", ImageView.class));
    // Each area id gets its own listener, and every one calls onClickMuscle with the tapped area
    // view as p0.
    view = Utils.findRequiredView(source, R.id.areaChest, "method 'onClickMuscle'");
    areaChestView = view;
    // Because the debounce state is shared, a quick tap on a second area right after the first is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMuscle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.areaAbs, "method 'onClickMuscle'");
    areaAbsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMuscle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.areaLowerBack, "method 'onClickMuscle'");
    areaLowerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMuscle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.areaHamstrings, "method 'onClickMuscle'");
    areaHamstringsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMuscle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.areaQuads, "method 'onClickMuscle'");
    areaQuadsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMuscle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.areaGlutes, "method 'onClickMuscle'");
    areaGlutesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMuscle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.areaCalves, "method 'onClickMuscle'");
    areaCalvesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMuscle(p0);
      }
    });
    // Biceps, triceps and shoulders each have a left and a right area, while muscleImages holds
    // one image for each of them, giving fourteen areas against eleven images.
    view = Utils.findRequiredView(source, R.id.areaBicepsLeft, "method 'onClickMuscle'");
    areaBicepsLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMuscle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.areaBicepsRight, "method 'onClickMuscle'");
    areaBicepsRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMuscle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.areaTricepsLeft, "method 'onClickMuscle'");
    areaTricepsLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMuscle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.areaTricepsRight, "method 'onClickMuscle'");
    areaTricepsRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMuscle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.areaShoulderLeft, "method 'onClickMuscle'");
    areaShoulderLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMuscle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.areaShoulderRight, "method 'onClickMuscle'");
    areaShoulderRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMuscle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.areaUpperBack, "method 'onClickMuscle'");
    areaUpperBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMuscle(p0);
      }
    });

    // Colours are read from the source view's context once, here. They are plain ints, so unbind
    // leaves them in place and they do not follow later resource changes.
    Context context = source.getContext();
    target.defaultMuscleColor = ContextCompat.getColor(context, R.color.background);
    target.primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
    target.accentColor = ContextCompat.getColor(context, R.color.colorAccent);
  }

  /**
   * Throws IllegalStateException on a second call because target is nulled first; the colour ints
   * are not reset.
   */
  @Override
  public void unbind() {
    BaseMusclePickerWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the list releases all eleven image references at once, since the images have no
    // individual fields.
    target.muscleImages = null;

    // Each area's listener is removed before its field is nulled, so after unbind no area view
    // still calls back into the widget.
    areaChestView.setOnClickListener(null);
    areaChestView = null;
    areaAbsView.setOnClickListener(null);
    areaAbsView = null;
    areaLowerBackView.setOnClickListener(null);
    areaLowerBackView = null;
    areaHamstringsView.setOnClickListener(null);
    areaHamstringsView = null;
    areaQuadsView.setOnClickListener(null);
    areaQuadsView = null;
    areaGlutesView.setOnClickListener(null);
    areaGlutesView = null;
    areaCalvesView.setOnClickListener(null);
    areaCalvesView = null;
    areaBicepsLeftView.setOnClickListener(null);
    areaBicepsLeftView = null;
    areaBicepsRightView.setOnClickListener(null);
    areaBicepsRightView = null;
    areaTricepsLeftView.setOnClickListener(null);
    areaTricepsLeftView = null;
    areaTricepsRightView.setOnClickListener(null);
    areaTricepsRightView = null;
    areaShoulderLeftView.setOnClickListener(null);
    areaShoulderLeftView = null;
    areaShoulderRightView.setOnClickListener(null);
    areaShoulderRightView = null;
    areaUpperBackView.setOnClickListener(null);
    areaUpperBackView = null;
  }
}
