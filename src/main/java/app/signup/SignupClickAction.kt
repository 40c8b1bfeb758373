package app.signup

import analytics.event4.AdjustEvent2
import app.checkout.remote.MultiDelegate

data class SignupClickAction(val adjustHelper: MultiDelegate) : AdjustEvent2 {
    /**
     * Reads trackingSource(), while ProceedWithoutLoginAction reads trackingId().
     */
    override val trackingId: String get() = adjustHelper.selectCountryHandler().trackingSource()

    override fun toString(): String = "SignupClick(adjustHelper=$adjustHelper)"
}
