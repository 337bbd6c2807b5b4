/*
 * Shows a method's explanation as swipeable pages in a ViewPager, with a title, a tab step
 * indicator and back and next controls. onFinishInflate binds the views and adds a page listener,
 * and init must then set the MethodExplanationAdapter that the listener and click handlers read
 * the page count from. Each page selection updates the back controls, the next label and
 * currentPage, and the first time the last page is reached a stored tutorial flag is cleared.
 * Pressing next on the last page subscribes to the callback given to init.
 */
package com.ixvoro.fit.feature.workout.detailed

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.ixvoro.fit.AnalyticsLogger
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.method.MethodExplanationAdapter
import com.ixvoro.fit.model.Method
import com.ixvoro.fit.ui.extension.setVisible
import com.google.android.material.tabs.TabLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MethodSetView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

  @BindView(R.id.groupBtnBack) lateinit var groupBtnBack: Group
  @BindView(R.id.txtTitle) lateinit var txtTitle: TextView
  @BindView(R.id.viewPager) lateinit var viewPager: ViewPager
  @BindView(R.id.stepIndicator) lateinit var stepIndicator: TabLayout
  @BindView(R.id.btnNext) lateinit var btnNext: TextView
  /**
   * Set by the page listener; onClickNext compares it with the last index to choose between
   * advancing and finishing.
   */
  private var currentPage = 0

  private var callback: Observable<Void>? = null
  private var method: Method? = null
  private var showIntro = false
  private var showTut = false

  /**
   * Latches true once the last page has been selected, so the tutorial-flag block runs at most
   * once for this view.
   */
  private var lastPageReached = false

  override fun onFinishInflate() {
    super.onFinishInflate()
    ButterKnife.bind(this)
    configViews()
  }

  private fun configViews() {
    groupBtnBack.setVisible(false)
    viewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
      override fun onPageScrollStateChanged(state: Int) {}
      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
      @Suppress("SENSELESS_COMPARISON")
      override fun onPageSelected(position: Int) {
        currentPage = position
        // Needs init to have set the adapter before any page is selected.
        val pages = viewPager.adapter!!.count

        // With 4 pages, the first selection of position 3 logs the analytics event and clears the
        // stored flag, but only if that flag is still true.
        if (!lastPageReached && position == pages - 1) {
          lastPageReached = true
          if (KeyValueStorage.get().showMethodTut()) {
            AnalyticsLogger.logFirstMethodExplanationRead()
            KeyValueStorage.get().showMethodTut(false)
          }
        }

        lastPageReached = lastPageReached || position == pages - 1
        // Back controls stay hidden on page 0; configViews hides them at the start because the
        // listener does not run for the initial page.
        groupBtnBack.setVisible(position != 0)
        btnNext.text = this@MethodSetView.context.getString(
          if (position == pages - 1) R.string.btn_start_set
          else R.string.btn_next
        )
      }
    })
  }

  fun init(
    callback: Observable<Void>, method: Method,
    showTut: Boolean = false, showIntro: Boolean = false, showExtra: Boolean = false
  ) {
    this.callback = callback
    this.method = method
    this.showIntro = showIntro
    this.showTut = showTut
    txtTitle.setText(method.name)

    viewPager.adapter = MethodExplanationAdapter(context, method, showTut, showIntro, showExtra)
    // A limit of count - 1 keeps every page alive, for example limit 4 for 5 pages, so swiping
    // never destroys a page.
    viewPager.offscreenPageLimit = viewPager.adapter!!.count - 1
    stepIndicator.setupWithViewPager(viewPager, true)
  }

  @OnClick(R.id.icBack, R.id.btnBack) fun onClickBack() {
    viewPager.setCurrentItem(viewPager.currentItem - 1, true)
  }

  @OnClick(R.id.btnNext, R.id.icNext) fun onClickNext() {
    // For example, with 4 pages, currentPage 0 to 2 advances one page and currentPage 3 subscribes
    // to the callback, with results observed on the main thread.
    if (currentPage < viewPager.adapter!!.count - 1) {
      viewPager.setCurrentItem(viewPager.currentItem + 1, true)
    } else {
      callback!!
        .subscribeOn(Schedulers.trampoline())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe()
    }
  }
}
