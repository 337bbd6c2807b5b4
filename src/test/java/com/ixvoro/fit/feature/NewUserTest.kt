/*
 * Follows a new user who starts without an account. The optional sign-in is left through its
 * btnOptionalSignin button, after which the main screen starts the Pro onboarding wizard. The
 * wizard takes four pages of choices and ends on page 5, where a muscle option button finishes it
 * instead of a next() call.
 */
package com.ixvoro.fit.feature

import com.ixvoro.fit.R
import com.ixvoro.fit.feature.auth.signin.optional.OptionalSigninActivity
import com.ixvoro.fit.feature.onboarding.pro.ProOnboardingActivity
import com.ixvoro.fit.feature.plan.create.picker.MuscleOptionPickerWidget
import co.ceryle.radiorealbutton.RadioRealButtonGroup
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewUserTest : NewUserFlow() {

    /** Pro: starting without an account, the pro wizard creates the first plan. */
    @Test
    fun newUserWithoutAccountGetsPlan() {
        val main = show(MainActivity::class.java)

        val signin = main.started(OptionalSigninActivity::class.java)
        signin.click(R.id.btnOptionalSignin)
        // No nested sign-in screen is started, so main takes the result straight from the optional
        // sign-in.
        main.returnFrom(signin)

        val wizard = main.started(ProOnboardingActivity::class.java)
        wizard.activity.apply {
            fillProfile()
            page(1).choose(1); next()
            page(2).choose(0); next()
            page(3).choose(0, 2, 4); next()
            page(4).choose(60); next()
            // the optimal muscle selection finishes the wizard
            val options = page(5).findViewById<MuscleOptionPickerWidget>(R.id.muscleOptionPicker)
            // The picker's first child is a RadioRealButtonGroup, and clicking its first button is
            // the wizard's last step, with no next() after it.
            click((options.getChildAt(0) as RadioRealButtonGroup).buttons[0])
        }
        main.showsCreatedPlan(wizard, goal = 0)
    }
}
