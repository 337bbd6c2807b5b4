/*
 * Hosts the short home onboarding wizard by giving the shared wizard activity a
 * ShortHomeOnboardingViewModel scoped to this activity, and returns true from forceFinishing.
 */
package com.ixvoro.fit.feature.onboarding.home

import androidx.lifecycle.ViewModelProvider
import com.ixvoro.fit.feature.onboarding.wizard.BaseWizardActivity
import com.ixvoro.fit.feature.onboarding.wizard.BaseWizardViewModel

class ShortHomeOnboardingActivity : BaseWizardActivity() {

    companion object {
        const val REQUEST_CODE = 2338
    }

    override fun getViewModel(): BaseWizardViewModel {
        return ViewModelProvider(this).get(ShortHomeOnboardingViewModel::class.java)
    }

    override fun forceFinishing() = true

}
