/*
 * Hosts the Go onboarding wizard, supplying GoOnboardingViewModel as its pages and logic, and it
 * always finishes when forced.
 */
package com.ixvoro.fit.feature.onboarding.go

import androidx.lifecycle.ViewModelProvider
import com.ixvoro.fit.feature.onboarding.wizard.BaseWizardActivity
import com.ixvoro.fit.feature.onboarding.wizard.BaseWizardViewModel

class GoOnboardingActivity : BaseWizardActivity() {
    companion object {
        const val REQUEST_CODE = 2338
    }

    override fun getViewModel(): BaseWizardViewModel {
        return ViewModelProvider(this).get(GoOnboardingViewModel::class.java)
    }

    override fun forceFinishing() = true
}
