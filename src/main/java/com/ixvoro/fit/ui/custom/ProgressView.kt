/*
 * A full-frame overlay that inflates the progress layout and is shown or hidden on demand. Each of
 * show and hide wraps its visibility change in an Observable that emits nothing and subscribes to
 * it at once.
 */
package com.ixvoro.fit.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvoro.fit.R
import com.ixvoro.fit.ui.extension.setVisible
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.progress_view, this, true)
    }

    fun show() {
        Observable.create<Any> {
            // The create block runs when subscribe is called, and bringToFront lifts the overlay
            // above its sibling views.
            setVisible(true)
            bringToFront()
        }
            .subscribeOn(Schedulers.trampoline())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    fun hide() {
        Observable.create<Any> {
            // Hiding only changes visibility and leaves the stacking order as it is.
            setVisible(false)
        }
            .subscribeOn(Schedulers.trampoline())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }
}
