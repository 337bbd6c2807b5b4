/*
 * A dashboard card that adds no behaviour of its own. Its constructors only chain to
 * DashboardCardView so the factory can inflate it from the advertisement layout.
 */
package com.ixvoro.fit.feature.dashboard.card

import android.content.Context
import android.util.AttributeSet

class AdCardView : DashboardCardView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

}
