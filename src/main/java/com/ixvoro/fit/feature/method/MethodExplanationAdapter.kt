/*
 * Supplies the pages of a method walkthrough to a ViewPager: an optional leading intro page, one
 * page per explanation, then a closing end page. Each page is inflated, added to the container and
 * returned as its own key, which is why isViewFromObject compares the view with the key and
 * destroyItem removes that same view.
 */
package com.ixvoro.fit.feature.method

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.ixvoro.fit.R
import com.ixvoro.fit.model.Method
import com.ixvoro.fit.model.MethodExplanation

class MethodExplanationAdapter(
    private val context: Context,
    private val method: Method,
    private val showTut: Boolean,
    private val showIntro: Boolean,
    private val firstTime: Boolean,
) : PagerAdapter() {

    /**
     * The intro page shows when either flag is set. For example, 3 explanations with an intro give
     * 5 pages and without one give 4; no explanations and no intro give 1 page, the end page.
     */
    override fun getCount() =
        if (showIntro || showTut) {
            method.explanations.size + 2
        } else {
            method.explanations.size + 1
        }

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        return if (position == 0 && (showIntro || showTut)) {
            val intro = inflater.inflate(R.layout.view_method_explanation_intro, collection, false) as MethodExplanationIntro
            collection.addView(intro)
            intro.setData(method, showTut, firstTime)
            intro
        } else if (position == count - 1) {
            val end = inflater.inflate(R.layout.view_method_explanation_end, collection, false) as ViewGroup
            collection.addView(end)
            end
        } else {
            val explanationView = inflater.inflate(R.layout.view_method_explanation, collection, false) as MethodExplanationView
            collection.addView(explanationView)
            // The intro page takes position 0, so explanations shift back by one.
            val index = if (showIntro || showTut) position - 1 else position
            // The !! throws if the list holds a null at this index.
            val explanation: MethodExplanation = method.explanations[index]!!
            explanationView.setData(explanation)
            explanationView
        }
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getPageTitle(position: Int) = null
}
