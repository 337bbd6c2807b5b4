/*
 * Hosts the shared wizard screen with a CreateGoPlanViewModel from ViewModelProvider, so the model
 * outlives configuration changes, and reports false from forceFinishing.
 */
package com.ixvoro.fit.feature.plan.create.go

import androidx.lifecycle.ViewModelProvider
import com.ixvoro.fit.feature.onboarding.wizard.BaseWizardActivity
import com.ixvoro.fit.feature.onboarding.wizard.BaseWizardViewModel

class CreateGoPlanActivity : BaseWizardActivity() {

    override fun getViewModel(): BaseWizardViewModel {
        return ViewModelProvider(this)[CreateGoPlanViewModel::class.java]
    }

    override fun forceFinishing() = false

    companion object {
        const val REQUEST_CODE = 4833
    }
}
