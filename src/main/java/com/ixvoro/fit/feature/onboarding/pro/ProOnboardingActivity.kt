/*
 * Hosts the pro onboarding wizard on the shared wizard screen, supplying a ProOnboardingViewModel
 * scoped to this activity and answering true to forceFinishing.
 */
package com.ixvoro.fit.feature.onboarding.pro

import androidx.lifecycle.ViewModelProvider
import com.ixvoro.fit.feature.onboarding.wizard.BaseWizardActivity
import com.ixvoro.fit.feature.onboarding.wizard.BaseWizardViewModel

class ProOnboardingActivity : BaseWizardActivity() {

    companion object {
        const val REQUEST_CODE = 2338
    }

    override fun getViewModel(): BaseWizardViewModel {
        return ViewModelProvider(this).get(ProOnboardingViewModel::class.java)
    }

    override fun forceFinishing(): Boolean {
        return true
    }

}
