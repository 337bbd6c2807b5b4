/*
 * A dashboard card that promotes one sibling app, chosen by a BestFitCardType. The factory
 * inflates the card, and onFinishInflate creates the binding and the tap listener. setData then
 * picks the image, background colour and texts for the type and remembers the type in cardType. A
 * tap opens the remembered type's app id through PlayStoreHelper and passes false to the matching
 * KeyValueStorage setter. setData must run only after inflation finishes, because it reads the
 * lateinit binding.
 */
package com.ixvoro.fit.feature.dashboard.card

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.databinding.CardBestfitBinding
import com.ixvoro.fit.extension.isHomeApp
import com.ixvoro.fit.helper.PlayStoreHelper

class BestFitCardView : DashboardCardView {

    private lateinit var binding: CardBestfitBinding

    /**
     * Starts as HomeCard, so a tap before setData still has an app id to open.
     */
    private var cardType: BestFitCardType = BestFitCardType.HomeCard

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binds to this view itself, as the root of the inflated layout; setData and the click
        // listener both depend on this binding.
        binding = CardBestfitBinding.bind(this)
        binding.cardDashboard.setOnClickListener { onClickCard() }
    }

    fun setData(type: BestFitCardType) {
        // Stored before the views are filled, so a later tap acts on the most recent type.
        cardType = type

        if (type == BestFitCardType.HomeCard) {
            binding.imageView.setImageDrawable(
                AppCompatResources.getDrawable(
                    context, R.drawable.img_card_bestfit_home
                )
            )
            binding.cardDashboard.setBackgroundColor(ContextCompat.getColor(context, R.color.homeAccent))
            binding.txtTitle.text = context.getString(R.string.txt_card_title_home)
            binding.txtSubtitle.text = context.getString(R.string.txt_card_subtitle_home)
        } else if (type == BestFitCardType.GoCard) {
            binding.imageView.setImageDrawable(
                AppCompatResources.getDrawable(
                    context, R.drawable.img_card_bestfit_go
                )
            )
            binding.cardDashboard.setBackgroundColor(ContextCompat.getColor(context, R.color.goAccent))
            binding.txtTitle.text = context.getString(R.string.txt_card_title_go)
            // GoCard is the only type whose subtitle also depends on isHomeApp(); for example, a
            // true result picks the go_for_home string.
            val subtitle =
                if (isHomeApp()) R.string.txt_card_subtitle_go_for_home else R.string.txt_card_subtitle_go_for_pro

            binding.txtSubtitle.text = context.getString(subtitle)
        } else if (type == BestFitCardType.ProCard) {
            binding.imageView.setImageDrawable(
                AppCompatResources.getDrawable(
                    context, R.drawable.img_card_bestfit_pro
                )
            )
            binding.cardDashboard.setBackgroundColor(ContextCompat.getColor(context, R.color.proAccent))
            binding.txtTitle.text = context.getString(R.string.txt_card_title_pro)
            // ProCard has a single subtitle with no isHomeApp() check.
            binding.txtSubtitle.text = context.getString(R.string.txt_card_subtitle_pro_for_go)
        }
    }

    private fun onClickCard() {
        // The store is opened first; the storage flag for the tapped type is then set to false.
        PlayStoreHelper.openApp(context, cardType.appId)

        // Each branch matches one type to its own KeyValueStorage setter, so adding a type needs a
        // branch here and in setData.
        if (cardType == BestFitCardType.ProCard) {
            KeyValueStorage.get().showBestFitPro(false)
        } else if (cardType == BestFitCardType.GoCard) {
            KeyValueStorage.get().showBestFitGo(false)
        } else if (cardType == BestFitCardType.HomeCard) {
            KeyValueStorage.get().showBestFitHome(false)
        }
    }
}
