/*
 * Supplies the onboarding wizard's ViewPager with one page view per WizardPage in the given list.
 * For each position, instantiateItem inflates the layout that matches the page's type and casts
 * its root to that page's view class. It then hands the view the page's subjects or view model
 * through setData, adds it to the container and returns the view itself as the page key.
 * isViewFromObject matches that key by identity and destroyItem removes the same view, so views
 * are never reused: a page that scrolls back into range is inflated and bound again.
 */
package com.ixvoro.fit.feature.onboarding.wizard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.PagerAdapter
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.onboarding.wizard.WizardPage.BodyShapePage
import com.ixvoro.fit.feature.onboarding.wizard.WizardPage.DreamBodyPage
import com.ixvoro.fit.feature.onboarding.wizard.WizardPage.ExperiencePage
import com.ixvoro.fit.feature.onboarding.wizard.WizardPage.GoalPage
import com.ixvoro.fit.feature.onboarding.wizard.WizardPage.MusclePage
import com.ixvoro.fit.feature.onboarding.wizard.WizardPage.MusclePrioPage
import com.ixvoro.fit.feature.onboarding.wizard.WizardPage.ProblemAreaPage
import com.ixvoro.fit.feature.onboarding.wizard.WizardPage.ProfilePage
import com.ixvoro.fit.feature.onboarding.wizard.WizardPage.ToolsPage
import com.ixvoro.fit.feature.onboarding.wizard.WizardPage.WorkoutDaysPage
import com.ixvoro.fit.feature.onboarding.wizard.WizardPage.WorkoutDurationPage
import com.ixvoro.fit.feature.onboarding.wizard.page.BodyShapePageView
import com.ixvoro.fit.feature.onboarding.wizard.page.DaysPageView
import com.ixvoro.fit.feature.onboarding.wizard.page.DreamBodyPageView
import com.ixvoro.fit.feature.onboarding.wizard.page.DurationPageView
import com.ixvoro.fit.feature.onboarding.wizard.page.GoalPageView
import com.ixvoro.fit.feature.onboarding.wizard.page.MusclePageView
import com.ixvoro.fit.feature.onboarding.wizard.page.MusclePrioPageView
import com.ixvoro.fit.feature.onboarding.wizard.page.ProblemPageView
import com.ixvoro.fit.feature.onboarding.wizard.page.ProfilePageView
import com.ixvoro.fit.feature.onboarding.wizard.page.SingleSelectionPageView
import com.ixvoro.fit.feature.onboarding.wizard.page.ToolPageView

class WizardPagerAdapter(private val context: Context, private val pages: List<WizardPage>) : PagerAdapter() {

	/**
	 * Each branch assumes the layout's root is both the named page view class and a
	 * NestedScrollView, and the cast throws ClassCastException if it is not. Inflating with
	 * attachToRoot false still gives the root the container's layout params, so the addView below
	 * is the only place the view is attached.
	 */
	override fun instantiateItem(collection: ViewGroup, position: Int): Any {
		val inflater = LayoutInflater.from(context)
		val page = pages[position]
		// The when is used as an expression with no else branch, so it compiles only while these
		// cases cover every WizardPage type; a new page type needs its own branch here.
		val layout = when (page) {
			is ProfilePage -> inflater.inflate(R.layout.page_fitness_profile, collection, false).apply {
				(this as ProfilePageView).setData(page.unitSubject, page.genderSubject, page.ageSubject, page.heightSubject, page.weightSubject)
			}
			is GoalPage -> inflater.inflate(R.layout.page_goal, collection, false).apply { (this as GoalPageView).setData(page.viewModel) }
			is BodyShapePage -> inflater.inflate(R.layout.page_body_shape, collection, false).apply { (this as BodyShapePageView).setData(page.subject, page.genderSubject, page.goalSubject) }
			is DreamBodyPage -> inflater.inflate(R.layout.page_body_dream, collection, false).apply { (this as DreamBodyPageView).setData(page.subject, page.genderSubject, page.goalSubject, page.bodyShapeSubject) }
			is ExperiencePage -> inflater.inflate(R.layout.page_experience, collection, false).apply { (this as SingleSelectionPageView).setData(page.subject) }
			is WorkoutDurationPage -> inflater.inflate(R.layout.page_duration, collection, false).apply { (this as DurationPageView).setData(page.viewModel) }
			is WorkoutDaysPage -> inflater.inflate(R.layout.page_days, collection, false).apply { (this as DaysPageView).setData(page.viewModel) }
			is ProblemAreaPage -> inflater.inflate(R.layout.page_problem_area, collection, false).apply { (this as ProblemPageView).setData(page.genderSubject, page.subject) }
			is ToolsPage -> inflater.inflate(R.layout.page_tools, collection, false).apply { (this as ToolPageView).setData(page.subject) }
			is MusclePage -> inflater.inflate(R.layout.page_muscle, collection, false).apply { (this as MusclePageView).setData(page.viewModel) }
			is MusclePrioPage -> inflater.inflate(R.layout.page_muscle_prio, collection, false).apply { (this as MusclePrioPageView).setData(page.subject, page.muscleSubject) }
		} as NestedScrollView

		collection.addView(layout)
		// Returning the view itself as the key is what lets isViewFromObject compare with === and
		// lets destroyItem cast the key back to View.
		return layout
	}

	override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
		collection.removeView(view as View)
	}

	/**
	 * instantiateItem indexes pages directly by position, so the count must be the list's size.
	 */
	override fun getCount(): Int = pages.size

	override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

	/**
	 * No page has a title.
	 */
	override fun getPageTitle(position: Int): CharSequence? = null
}
