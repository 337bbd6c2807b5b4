/*
 * Single-choice body shape page whose option images follow the selected gender and whose first
 * option is hidden for goal 4. setData first binds the selection subject through the parent class
 * and then subscribes to gender and goal. Those subscriptions stay in bag until onDestroy disposes
 * them.
 */
package com.ixvoro.fit.feature.onboarding.wizard.page

import android.content.Context
import android.util.AttributeSet
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.IDestroyable
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.feature.onboarding.wizard.WizardCardView
import com.ixvoro.fit.ui.extension.setVisible
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class BodyShapePageView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : SingleSelectionPageView(context, attrs, defStyleAttr), IDestroyable {

	override fun onDestroy() {
		bag.dispose()
	}

	fun setData(
		subject: BehaviorSubject<Int>,
		genderSubject: BehaviorSubject<Boolean>,
		goalSubject: BehaviorSubject<Int>
	) {
		super.setData(subject)
		// Cards are matched by their data values 0, 1 and 2, not by their position, and a card
		// with any other value keeps its image. A BehaviorSubject that already holds a value
		// applies the images at once on subscribe.
		genderSubject.subscribe { isMale ->
			cardViews.find { it.getData() == 0 }?.setImage(
				if (isMale!!) R.drawable.img_body_skinny_man else R.drawable.img_body_skinny_woman)
			cardViews.find { it.getData() == 1 }?.setImage(
				if (isMale!!) R.drawable.img_body_normal_man else R.drawable.img_body_normal_woman)
			cardViews.find { it.getData() == 2 }?.setImage(
				if (isMale!!) R.drawable.img_body_overweight_man else R.drawable.img_body_overweight_woman)
		}.disposeBy(bag)

		// The first option is hidden when goal 4 is chosen
		goalSubject.subscribe { goal ->
			cardViews.find { it.getData() == 0 }?.let { it.setVisible(goal != 4); if (isSelected) onClickOption(it) }
		}.disposeBy(bag)
	}

	/**
	 * Each call to setData adds two more subscriptions here.
	 */
	private val bag = CompositeDisposable()
}
