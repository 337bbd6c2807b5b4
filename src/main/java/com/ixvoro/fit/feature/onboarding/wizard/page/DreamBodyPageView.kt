/*
 * Single-choice page of body-shape cards whose pictures follow a gender flag and whose labels and
 * option values follow the goal and current body shape. setData must run once to wire the streams.
 * Every subscription goes into one bag that onDestroy disposes. Images are found by each card's
 * data value, so they depend on the label stream having assigned those values. The label stream
 * re-emits gender after remapping to redraw the images.
 */
package com.ixvoro.fit.feature.onboarding.wizard.page

import android.content.Context
import android.util.AttributeSet
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.IDestroyable
import com.ixvoro.fit.extension.disposeBy
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class DreamBodyPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SingleSelectionPageView(context, attrs, defStyleAttr), IDestroyable {

    private val bag = CompositeDisposable()

    fun setData(
        subject: BehaviorSubject<Int>,
        genderSubject: BehaviorSubject<Boolean>,
        goalSubject: BehaviorSubject<Int>,
        bodyShapeSubject: BehaviorSubject<Int>
    ) {
        super.setData(subject)

        // Gender Subject -> Option Image Change
        genderSubject.subscribe { man ->
            cardViews.find { it.getData() == 1 }?.setImage(
                when (man) {
                    // True selects the male picture and false the female one for each value-keyed
                    // card; a value no card currently holds is skipped by the safe call.
                    true -> R.drawable.img_body_normal_man
                    false -> R.drawable.img_body_normal_woman
                }
            )

            cardViews.find { it.getData() == 3 }?.setImage(
                when (man) {
                    true -> R.drawable.img_body_athletic_man
                    false -> R.drawable.img_body_athletic_woman
                }
            )

            cardViews.find { it.getData() == 4 }?.setImage(
                when (man) {
                    true -> R.drawable.img_body_muscular_man
                    false -> R.drawable.img_body_muscular_woman
                }
            )

            cardViews.find { it.getData() == 5 }?.setImage(
                when (man) {
                    true -> R.drawable.img_body_bodybuilder_man
                    false -> R.drawable.img_body_bodybuilder_woman
                }
            )
        }.disposeBy(bag)

        // Goal + Body Shape Subject -> Option Text Change
        Observable.combineLatest(goalSubject, bodyShapeSubject) { goal, bodyShape ->
            var cardItems: List<Pair<Int, Int>> = when {
                // Body shape 2 with goal 0 or 4 offers values 1, 3 and 4; any other combination
                // offers 3, 4 and 5. For example, goal 4 with shape 2 makes the first card
                // "normal" with value 1.
                bodyShape == 2 && listOf(0, 4).contains(goal) -> listOf(
                    R.string.body_type_normal to 1,
                    R.string.body_type_athletic to 3,
                    R.string.body_type_muscular to 4,
                )

                else -> listOf(
                    R.string.body_type_athletic to 3,
                    R.string.body_type_muscular to 4,
                    R.string.body_type_bodybuilder to 5,
                )
            }

            // Cards are relabelled by position, so the first card gets the first pair. Each card's
            // stored value changes too, which changes which card the image lookups find.
            cardViews.forEachIndexed { i, card ->
                card.setTitleString(context.getString(cardItems[i].first))
                card.setData(cardItems[i].second)
            }

            // Re-emitting the current gender makes the image subscriber run again against the new
            // values; after switching to 1, 3, 4, the card now holding 1 gets the normal image.
            val gender = genderSubject.value!!
            genderSubject.onNext(gender)
        }.subscribe().disposeBy(bag)
    }

    override fun onDestroy() {
        // Disposing ends both subscriptions, and a disposed bag also disposes anything added to it
        // later.
        bag.dispose()
    }
}
