/*
 * A bottom sheet that pages through a method walkthrough built by MethodExplanationAdapter.
 * Calling show() loads a method: it installs a fresh adapter, resets the page state and links the
 * tab indicator. From then on, the page-change listener keeps currentPage, the back button's
 * visibility and the next button's label in step with the pager. Next moves forward until the last
 * page, where it dismisses the sheet.
 */
package com.ixvoro.fit.feature.method

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.ixvoro.fit.R
import com.ixvoro.fit.model.Method
import com.ixvoro.fit.ui.extension.setVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout

class MethodSheet(context: Context) : BottomSheetDialog(context) {

    @BindView(R.id.txtTitle)
    lateinit var txtTitle: TextView

    @BindView(R.id.viewPager)
    lateinit var viewPager: ViewPager

    @BindView(R.id.stepIndicator)
    lateinit var stepIndicator: TabLayout

    @BindView(R.id.groupBtnBack)
    lateinit var groupBtnBack: Group

    @BindView(R.id.btnNext)
    lateinit var btnNext: TextView

    private lateinit var method: Method

    private var showIntro: Boolean = false

    private var showTut: Boolean = false

    private var currentPage: Int = 0

    private var lastPageReached: Boolean = false

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.sheet_method, null)
        setContentView(view)
        // BottomSheetBehavior.from needs the container that BottomSheetDialog wraps around the
        // content view, not the content view itself.
        val parent = view.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.peekHeight = context.resources.getDimensionPixelOffset(R.dimen.sheet_method_height)
        // The sheet can't be swiped away, only closed through the buttons or dismissal.
        behavior.isHideable = false
        // Binding must come before configViews, which uses the bound views.
        ButterKnife.bind(this)
        configViews()
    }

    private fun configViews() {
        groupBtnBack.setVisible(false)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) = Unit

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

            override fun onPageSelected(position: Int) {
                currentPage = position
                val count = viewPager.adapter!!.count
                // Once set, this stays true until the next show() call.
                lastPageReached = lastPageReached || position == count - 1
                groupBtnBack.setVisible(position != 0)
                // For example, with 4 pages, position 3 reads "done" and positions 0 to 2 read
                // "next".
                btnNext.text = context.getString(if (position == count - 1) R.string.btn_done else R.string.btn_next)
            }
        })
    }

    fun show(method: Method, showTut: Boolean = false, showIntro: Boolean = false, firstTime: Boolean = false) {
        this.method = method
        this.showIntro = showIntro
        this.showTut = showTut
        txtTitle.text = method.name
        viewPager.adapter = MethodExplanationAdapter(context, method, showTut, showIntro, firstTime)
        // onPageSelected does not fire for the first page of a new adapter, so the state is reset
        // here by hand.
        currentPage = 0
        lastPageReached = false
        groupBtnBack.setVisible(false)
        // A count of 1 means only the end page, so the first button already reads "done".
        btnNext.text = context.getString(if (viewPager.adapter!!.count == 1) R.string.btn_done else R.string.btn_next)
        // Keeps every page created at once, for example a limit of 4 for 5 pages.
        viewPager.offscreenPageLimit = viewPager.adapter!!.count - 1
        stepIndicator.setupWithViewPager(viewPager, true)
        // A tutorial can't be cancelled by tapping outside.
        setCanceledOnTouchOutside(!showTut)
        show()
    }

    @OnClick(R.id.icBack, R.id.btnBack)
    fun onClickBack() = viewPager.setCurrentItem(viewPager.currentItem - 1, true)

    @OnClick(R.id.btnNext, R.id.icNext)
    fun onClickNext() {
        val count = viewPager.adapter!!.count
        // Relies on currentPage from the listener. On the last page, Next closes the sheet instead
        // of paging.
        if (currentPage < count - 1) {
            viewPager.setCurrentItem(viewPager.currentItem + 1, true)
        } else {
            dismiss()
        }
    }

    @OnClick(R.id.btnClose)
    fun onClickClose() = dismiss()

}
