/*
 * A user's role name and domain as read from JSON. name defaults to free_user and domain to
 * default, and each check compares name with the constant strings.
 */
package com.ixvoro.fit.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class Role {

    var name: String = FREE_USER

    var domain: String = DOMAIN_DEFAULT

    /**
     * Any name other than pro_user or trainer counts as normal, including trial, paid, free and
     * unknown names.
     */
    fun isNormalUser(): Boolean {
        return name != PRO && name != TRAINER
    }

    fun isTrainer(): Boolean {
        return name == TRAINER
    }

    fun isPro(): Boolean {
        return name == PRO
    }

    fun isTrial(): Boolean {
        return name == TRIAL_USER
    }

    fun isFree(): Boolean {
        return name == FREE_USER
    }

    fun isPaid(): Boolean {
        return name == PAID_USER
    }

    companion object {

        const val FREE_USER = "free_user"

        const val PAID_USER = "paid_user"

        const val PRO = "pro_user"

        const val TRAINER = "trainer"

        const val TRIAL_USER = "trial_user"

        const val DOMAIN_DEFAULT = "default"

    }
}
