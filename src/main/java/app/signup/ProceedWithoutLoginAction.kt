/*
 * An analytics event whose token is the selected country handler's tracking ID, looked up on each
 * call.
 */
package app.signup

import analytics.event4.AdjustEvent2
import app.checkout.remote.MultiDelegate

data class ProceedWithoutLoginAction(val adjustHelper: MultiDelegate) : AdjustEvent2 {
    override fun eventToken(): String = adjustHelper.selectCountryHandler().trackingId()

    override fun toString(): String = "ProceedWithoutLogin(adjustHelper=$adjustHelper)"
}
