/*
 * Base RecyclerView holder that shows an exercise's image, name and comma-separated embodiment.
 * setData picks one image source in priority order: rectangular URLs through a reused
 * ExerciseImageDecorator, then the plain URL list through Glide, then a coming-soon drawable. Its
 * view fields are filled by BaseExerciseVH_ViewBinding.
 */
package com.ixvoro.fit.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvoro.fit.GlideApp;
import com.ixvoro.fit.R;
import com.ixvoro.fit.decorator.ExerciseImageDecorator;
import com.ixvoro.fit.model.Exercise;

public abstract class BaseExerciseVH extends RecyclerView.ViewHolder {
  @BindView(R.id.imgExercise) public ImageView imgExercise;
  @BindView(R.id.txtName) public TextView txtName;
  @BindView(R.id.txtEmbodiment) public TextView txtEmbodiment;

  /**
   * Created on first use and reused for every later exercise bound to this holder.
   */
  protected ExerciseImageDecorator exerciseImageDecorator;

  public BaseExerciseVH(final View v) {
    super(v);
  }

  protected void setData(Context context, Exercise exercise) {
    if (!exercise.realmGet$rectImageUrls().isEmpty()) {
      if (exerciseImageDecorator == null) {
        exerciseImageDecorator = new ExerciseImageDecorator(context, imgExercise, exercise);
      } else {
        exerciseImageDecorator.setExercise(exercise);
      }
      exerciseImageDecorator.showIsometric();
    } else if (!exercise.realmGet$imageUrls().isEmpty()) {
      // Loads the isometric URL when isometricImage is non-negative, else the first. For example,
      // -1 gives index 0 and 2 gives the third URL. Skipping the memory cache avoids reusing a
      // stale bitmap.
      GlideApp.with(context)
          .load(exercise.realmGet$imageUrls().get(exercise.realmGet$isometricImage() >= 0 ? exercise.realmGet$isometricImage() : 0))
          .skipMemoryCache(true)
          .error(R.drawable.img_coming_soon_quad)
          .placeholder(new ColorDrawable(ContextCompat.getColor(context, R.color.colorPrimary)))
          .dontAnimate()
          .into(imgExercise);
    } else if (exercise.realmGet$id() != -1) {
      showComingSoon(context);
    }

    txtName.setText(exercise.realmGet$name());
    // Posting defers the check until after layout, when getLineCount reflects wrapping. A two-line
    // name limits the embodiment to two lines.
    txtName.post(() -> { // max lines depends on if title spans over multiple lines
      if (txtName.getLineCount() > 1) {
        txtEmbodiment.setMaxLines(2);
      } else {
        txtEmbodiment.setMaxLines(3);
      }
    });
    // Each ", " becomes a line break, so "Chest, Triceps" shows as two lines.
    txtEmbodiment.setText(exercise.realmGet$embodiment().replace(", ", "\n"));
  }

  protected void showComingSoon(Context context) {
    GlideApp.with(context)
        .load(R.drawable.img_coming_soon_quad)
        .placeholder(new ColorDrawable(ContextCompat.getColor(context, R.color.primaryLight)))
        .dontAnimate()
        .centerCrop()
        .into(imgExercise);
  }
}
