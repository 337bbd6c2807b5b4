/*
 * A wizard step where the user marks problem body areas on a gendered body image. The inherited
 * multi-selection is capped with maxSelection, and setData links a gender stream to the card
 * values and pictures. When gender changes, the images are swapped, the data id and title of four
 * cards are reassigned, and the current selection is re-published under the new ids.
 */
package com.ixvoro.fit.feature.onboarding.wizard.page

import android.content.Context
import android.util.AttributeSet
import com.ixvoro.fit.GlideApp
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.IDestroyable
import com.ixvoro.fit.databinding.PageProblemAreaBinding
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.feature.onboarding.wizard.WizardCardView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class ProblemPageView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : MultiSelectionPageView(context, attrs, defStyleAttr), IDestroyable {

    private val bag: CompositeDisposable = CompositeDisposable()
    private lateinit var binding: PageProblemAreaBinding

    override fun onFinishInflate() {
        super.onFinishInflate()

        maxSelection = 2

        binding = PageProblemAreaBinding.bind(this)
    }

    /**
     * Call this after inflation, since binding is assigned in onFinishInflate.
     */
    fun setData(genderSubject: BehaviorSubject<Boolean>, subject: BehaviorSubject<IntArray>) {

        super.setData(subject)

        // A true flag picks the man assets and ids. For true, btnMuscle1, 3, 4 and 5 get 10, 9, 7
        // and 1. For false they get 1, 7, 10 and 5.
        genderSubject.subscribe {
            GlideApp.with(context)
                    .load(if (it) R.drawable.img_problem_area_body_man else R.drawable.img_problem_area_body_woman)
                    .into(binding.imgBody)

            GlideApp.with(context)
                    .load(if (it) R.drawable.problem_area_points_man else R.drawable.problem_area_points_woman)
                    .into(binding.imgPoints)

            // Inside apply, it still means the gender flag, not the card. binding resolves first
            // against the card, because the card is the innermost receiver.
            cardViews.find { it.id == R.id.btnMuscle1 }?.apply {
                setData(if (it) 10 else 1)
                binding.txtTitle.text = context.getString(if (it) R.string.back else R.string.muscle1)
            }
            cardViews.find { it.id == R.id.btnMuscle3 }?.apply {
                setData(if (it) 9 else 7)
                binding.txtTitle.text = context.getString(if (it) R.string.muscle9 else R.string.arms)
            }
            cardViews.find { it.id == R.id.btnMuscle4 }?.apply {
                setData(if (!it) 10 else 7)
                binding.txtTitle.text = context.getString(if (it) R.string.arms else R.string.back)
            }
            cardViews.find { it.id == R.id.btnMuscle5 }?.apply {
                setData(if (!it) 5 else 1)
                binding.txtTitle.text = context.getString(if (!it) R.string.muscle5 else R.string.muscle1)
            }

            // Already-selected cards now carry new ids, so the subject is refreshed. For example,
            // btnMuscle1 selected as man emits [10], and switching to woman emits [1].
            subject.onNext(cardViews.filter { it.isSelected }.map { it.getData() }.toIntArray())
        }
                .disposeBy(bag)
    }

    override fun onDestroy() {
        bag.dispose()
    }
}
