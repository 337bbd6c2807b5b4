/*
 * Hosts the pro plan wizard by handing the shared wizard activity a CreateProPlanViewModel from
 * ViewModelProvider, which keeps it across configuration changes.
 */
package com.ixvoro.fit.feature.plan.create.pro

import androidx.lifecycle.ViewModelProvider
import com.ixvoro.fit.feature.onboarding.wizard.BaseWizardActivity
import com.ixvoro.fit.feature.onboarding.wizard.BaseWizardViewModel

class CreateProPlanActivity : BaseWizardActivity() {

    override fun getViewModel(): BaseWizardViewModel {
        return ViewModelProvider(this).get(CreateProPlanViewModel::class.java)
    }

    override fun forceFinishing(): Boolean {
        return false
    }

    companion object {
        const val REQUEST_CODE = 4833
    }
}
