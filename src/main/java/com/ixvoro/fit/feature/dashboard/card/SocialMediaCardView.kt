/*
 * Dashboard card that shows or hides a Facebook and an Instagram indicator based on the current
 * UTC weekday and whether the UTC hour is before 16. Tapping a button opens the matching channel
 * through SocialMediaHelper. Views are bound by ButterKnife in onFinishInflate, which then runs
 * configView once, so the indicators reflect the time of inflation and change only if configView
 * is called again.
 */
package com.ixvoro.fit.feature.dashboard.card

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.cardview.widget.CardView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.ixvoro.fit.R
import com.ixvoro.fit.helper.SocialMediaHelper
import com.ixvoro.fit.ui.extension.setVisible
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone

class SocialMediaCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    @BindView(R.id.indicatorFacebook)
    lateinit var indicatorFacebook: ImageView

    @BindView(R.id.indicatorInstagram)
    lateinit var indicatorInstagram: ImageView

    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this)

        configView()
    }

    fun configView() {
        // The zone is set to UTC, so the day and hour read below are UTC values and not
        // device-local ones; a new GregorianCalendar starts at the current instant.
        val calendar = GregorianCalendar().apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)

        // Monday and Thursday set only one indicator, and Friday sets none, so the other indicator
        // keeps whatever visibility the layout or an earlier call gave it. Example: Tuesday 15:00
        // UTC hides Facebook and shows Instagram, and from 16:00 the two swap.
        if (dayOfWeek == Calendar.SUNDAY) {
            indicatorFacebook.setVisible(hour < 16)
            indicatorInstagram.setVisible(hour < 16)
        } else if (dayOfWeek == Calendar.MONDAY) {
            indicatorInstagram.setVisible(hour >= 16)
        } else if (dayOfWeek == Calendar.TUESDAY) {
            indicatorFacebook.setVisible(hour >= 16)
            indicatorInstagram.setVisible(hour < 16)
        } else if (dayOfWeek == Calendar.WEDNESDAY) {
            indicatorFacebook.setVisible(hour < 16)
            indicatorInstagram.setVisible(hour >= 16)
        } else if (dayOfWeek == Calendar.THURSDAY) {
            indicatorInstagram.setVisible(hour < 16)
        } else if (dayOfWeek == Calendar.SATURDAY) {
            indicatorFacebook.setVisible(hour >= 16)
            indicatorInstagram.setVisible(hour >= 16)
        }
    }

    @OnClick(R.id.btnFacebook)
    fun onClickFacebook() {
        SocialMediaHelper.openFacebookGroup(context)
    }

    @OnClick(R.id.btnInstagram)
    fun onClickInstagram() {
        SocialMediaHelper.openInstagram(context)
    }

}
