/*
 * Shows an exercise's pictures in one or two ImageViews: a looping slideshow that moves on one
 * frame each second, the same slideshow reversed, a single still frame, or a coming-soon drawable
 * when the exercise has no frames. Both slideshow modes run an RxJava interval whose ticks arrive
 * on the main thread, pick the next URL and pass it to Glide through loadGifImage, switching
 * between the two views on each tick. The interval's Disposable is the shared state: unsubscribe
 * stops it, resubscribe restarts the last mode from the cached URL list and gifType, and onDestroy
 * stops it and clears the context. Every Glide load dereferences that context with !!, so no show
 * method may run after onDestroy.
 */
package com.ixvoro.fit.decorator

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.ixvoro.fit.GlideApp
import com.ixvoro.fit.R
import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.ui.ExerciseImageTransformation
import com.ixvoro.fit.ui.extension.setVisible
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.LinkedList
import java.util.concurrent.TimeUnit

class ExerciseImageDecorator {
    private var exercise: Exercise
    /**
     * Set only by showGif or showEccentricGif; resubscribe restarts only when it exists and is
     * already disposed.
     */
    private var subscription: Disposable? = null
    private var imageView: ImageView
    /**
     * Stays null with the three-argument constructor, yet both slideshow modes dereference it with
     * !!, so they need the four-argument constructor.
     */
    private var imageView2: ImageView? = null
    private var imageUrls: MutableList<String>? = null
    /**
     * Chooses the mode that resubscribe restarts: 0 replays showGif and any other value replays
     * showEccentricGif; only showEccentricGif sets it, to 1.
     */
    private var gifType: Int = 0
    private var context: Context? = null

    constructor(context: Context, imageView: ImageView, imageView2: ImageView, exercise: Exercise) {
        this.context = context
        this.imageView = imageView
        this.imageView2 = imageView2
        this.exercise = exercise
    }

    constructor(context: Context, imageView: ImageView, exercise: Exercise) {
        this.context = context
        this.imageView = imageView
        this.exercise = exercise
    }

    fun onDestroy() {
        context = null
        unsubscribe(false)
    }

    /**
     * Disposing stops further ticks; with clearImages both views are blanked as well.
     */
    fun unsubscribe(clearImages: Boolean) {
        subscription?.dispose()
        if (clearImages) {
            imageView.setImageDrawable(null)
            imageView2?.setImageDrawable(null)
        }
    }

    fun resubscribe() {
        if (subscription?.isDisposed == true) {
            imageUrls?.let {
                if (it.isNotEmpty()) {
                    if (gifType == 0) {
                        showGif()
                    } else {
                        showEccentricGif()
                    }
                }
            }
        }
    }

    /**
     * Does not restart a running slideshow: its ticks keep reading the cached imageUrls until a
     * show method runs again.
     */
    fun setExercise(exercise: Exercise) {
        this.exercise = exercise
    }

    fun showGif() {
        // Stops any earlier timer so that only one interval drives the views.
        unsubscribe(false)
        if (exercise.rectImageUrls.isNotEmpty()) {
            imageUrls = exercise.rectGif

            // Frames alternate between the two views: the next one loads into the hidden view
            subscription = Observable.interval(0, 1000, TimeUnit.MILLISECONDS, Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Tick n shows frame n mod size and wraps around: with 3 URLs, ticks 0 to
                        // 5 show frames 0, 1, 2, 0, 1, 2, the first at once and then one per
                        // second.
                        val imageUrl = imageUrls!![(it % imageUrls!!.size).toInt()]
                        // Even ticks load into imageView and hide imageView2, and odd ticks do the
                        // reverse; for example, tick 4 fills imageView and tick 5 fills
                        // imageView2.
                        val view = if (it % 2 == 0L) {
                            imageView
                        } else {
                            imageView2!!
                        }
                        val view2 = if (it % 2 == 0L) {
                            imageView2!!
                        } else {
                            imageView
                        }
                        loadGifImage(view, view2, imageUrl)
                    }
        } else {
            showComingSoon()
        }
    }


    private fun loadGifImage(view: ImageView, view2: ImageView, imageUrl: String?) {
        GlideApp.with(context!!).load(imageUrl)
                .dontAnimate()
                .transform(MultiTransformation(ExerciseImageTransformation(exercise.rectImageAlignment), CenterCrop()))
                .listener(object : RequestListener<Drawable> {
                    // Returning false leaves failure handling to Glide's defaults; neither view's
                    // visibility changes here.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    // The other view is hidden only once this frame is ready, so the old frame
                    // stays on screen while the new one loads; returning false still lets Glide
                    // set the drawable into view.
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        view2.visibility = View.INVISIBLE
                        view.setVisible(true)
                        return false
                    }
                })
                .into(view)
    }

    fun showEccentricGif() {
        unsubscribe(false)
        if (exercise.rectImageUrls.size > 0) {
            gifType = 1
            imageUrls = LinkedList<String>()
            // Frames are played in reverse order
            for (i in exercise.rectImageUrls.size - 1 downTo 0) {
                // With URLs [a, b, c] the list becomes [c, b, a]; each entry is dereferenced with
                // !!, so a null entry throws.
                imageUrls!!.add(exercise.rectImageUrls[i]!!)
            }
            subscription = Observable.interval(0, 1000, TimeUnit.MILLISECONDS, Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        val imageUrl = imageUrls!![(it % imageUrls!!.size).toInt()]
                        val view = if (it % 2 == 0L) {
                            imageView
                        } else {
                            imageView2!!
                        }
                        val view2 = if (it % 2 == 0L) {
                            imageView2!!
                        } else {
                            imageView
                        }
                        loadGifImage(view, view2, imageUrl)
                    }
        } else {
            showComingSoon()
        }
    }

    fun showIsometric() {
        if (exercise.rectImageUrls.size > 0) {
            // A negative rectIsometricImage falls back to the last frame: with 4 URLs and -1,
            // index 3 is loaded.
            val imageIndex = if (exercise.rectIsometricImage >= 0) exercise.rectIsometricImage else exercise.rectImageUrls.size - 1
            GlideApp.with(context!!).load(exercise.rectImageUrls[imageIndex])
                    .error(ColorDrawable(ContextCompat.getColor(context!!, R.color.primaryLight)))
                    .placeholder(ColorDrawable(ContextCompat.getColor(context!!, R.color.primaryLight)))
                    .dontAnimate()
                    .transform(MultiTransformation(ExerciseImageTransformation(exercise.rectImageAlignment), CenterCrop()))
                    .into(imageView)
        } else {
            showComingSoon()
        }
    }


    /**
     * Loads the bundled coming-soon image into imageView only, with the same colour placeholder
     * used by showIsometric.
     */
    private fun showComingSoon() {
        GlideApp.with(context!!).load(R.drawable.img_coming_soon_rect)
                .placeholder(ColorDrawable(ContextCompat.getColor(context!!, R.color.primaryLight)))
                .dontAnimate()
                .centerCrop()
                .into(imageView)
    }


}
