/*
 * Supplies workout pages to a ViewPager, inflating one layout for each WorkoutPage kind, and the
 * layout for set pages depends on methodType. Each view is tagged with its offset from the first
 * set page and added to the container directly. Once the number of instantiations reaches the page
 * count, the callback is subscribed. The view itself serves as the page key.
 */
package com.ixvoro.fit.feature.workout.detailed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.workout.data.WorkoutPage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WorkoutPagerAdapter(
  private val context: Context,
  private val pages: List<WorkoutPage>,
  private val methodType: Int,
  private val callback: Observable<Void>,
): PagerAdapter() {

  /**
   * Counts instantiations rather than distinct pages, and it never decreases, so a page recreated
   * after destroyItem counts again.
   */
  private var loadedPages = 0

  override fun getCount(): Int {
    return pages.size
  }

  override fun instantiateItem(collection: ViewGroup, position: Int): Any {
    val inflater = LayoutInflater.from(context)
    val view = when (pages[position]) {
      is WorkoutPage.ExercisePage ->
        inflater.inflate(R.layout.set_video, collection, false) as ViewGroup
      is WorkoutPage.WarmupPage ->
        inflater.inflate(R.layout.set_warmup, collection, false) as ViewGroup
      is WorkoutPage.AdInfoPage ->
        inflater.inflate(R.layout.set_ad_info, collection, false) as ViewGroup
      is WorkoutPage.SetPage ->
        inflater.inflate(getLayoutResource(), collection, false) as ViewGroup
      is WorkoutPage.MethodPage ->
        inflater.inflate(R.layout.set_method, collection, false) as ViewGroup
    }

    // Tag holds the position relative to the first set page
    val setIndex = pages.indexOfFirst { it is WorkoutPage.SetPage }
    // If the first SetPage is at index 2, position 0 gets tag -2, position 2 gets 0 and position 5
    // gets 3. With no SetPage, indexOfFirst gives -1 and the tag is position + 1.
    view.tag = position - setIndex

    collection.addView(view)
    loadedPages++
    if (loadedPages == count) {
      // loadedPages only grows, so it equals count exactly once and the callback fires a single
      // time, on the instantiation that brings the total to pages.size.
      callback
        .subscribeOn(Schedulers.trampoline())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe()
    }
    return view
  }

  override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
    collection.removeView(view as View)
  }

  override fun isViewFromObject(view: View, obj: Any): Boolean {
    // Works because instantiateItem returns the inflated view itself as the key.
    return view === obj
  }

  override fun getPageTitle(position: Int): CharSequence? {
    return null
  }

  /**
   * methodType 7 and 2 select their own set layouts; any other value uses the default set_view.
   */
  private fun getLayoutResource() = when (methodType) {
    7 -> R.layout.set_view_ext_rep
    2 -> R.layout.set_view_isometric
    else -> R.layout.set_view
  }
}
