/*
 * Renders a fixed list of eight quests, marking each one done or undone and styling the next open
 * one differently, then scrolls the card so that quest is visible. Views are bound after
 * inflation, so update must only be called after that. It asks QuestUseCase for each quest's state
 * and returns the Disposable of the delayed scroll, or null when no quest is open, leaving
 * disposal to the caller.
 */
package com.ixvoro.fit.feature.dashboard.card

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.core.widget.TextViewCompat
import butterknife.BindView
import butterknife.BindViews
import butterknife.ButterKnife
import com.ixvoro.fit.R
import com.ixvoro.fit.controller.QuestUseCase
import com.ixvoro.fit.util.UIUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class QuestCardView : CardView {

    @BindView(R.id.questScrollView)
    lateinit var questScrollView: NestedScrollView

    @BindView(R.id.layoutCard)
    lateinit var layoutCard: ConstraintLayout

    @BindViews(R.id.txtQuest0, R.id.txtQuest1, R.id.txtQuest2, R.id.txtQuest3, R.id.txtQuest4, R.id.txtQuest5, R.id.txtQuest6, R.id.txtQuest7)
    lateinit var quests: List<TextView>

    @BindViews(R.id.icQuest0, R.id.icQuest1, R.id.icQuest2, R.id.icQuest3, R.id.icQuest4, R.id.icQuest5, R.id.icQuest6, R.id.icQuest7)
    lateinit var icons: List<ImageView>

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0) : super(
        context, attrs, defStyleAttrs
    ) {
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this)
    }

    fun update(): Disposable? {
        // Quests 0 to 7 map to the same positions in icons and quests, so each
        // list needs at least eight entries.
        for (index in 0 until 8) {
            val drawable = when {
                QuestUseCase.isQuestDone(index) -> R.drawable.ic_quest_done
                else -> R.drawable.ic_quest_undone
            }

            icons[index].setImageResource(drawable)

            // Only the quest whose index equals the next open one gets the highlighted style;
            // every other row, done or not, is reset to normal, so calling update again restyles
            // all rows.
            val style =
                if (index == QuestUseCase.getNextOpenQuest()) R.style.QuestTextNext else R.style.QuestTextNormal
            TextViewCompat.setTextAppearance(quests[index], style)
        }

        val quest = QuestUseCase.getNextOpenQuest()

        // A negative index means no quest is open, so nothing scrolls.
        return if (quest >= 0) {
            // Scroll to an icon two entries above the next open quest so it stays in view
            val view = icons[Math.max(0, quest - 2)]
            Observable.just(0)
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Runs on the main thread after 500ms; subtracting 12dp leaves a margin above
                    // the target icon's top.
                    questScrollView.smoothScrollTo(
                        view.left, view.top - UIUtil.dpToPx(12f, resources)
                    )
                }
        } else {
            null
        }
    }
}
