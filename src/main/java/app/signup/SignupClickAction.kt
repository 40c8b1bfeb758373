/*
 * An analytics event whose token is the selected country handler's tracking source, looked up on
 * each call.
 */
package app.signup

import analytics.event4.AdjustEvent2
import app.checkout.remote.MultiDelegate

data class SignupClickAction(val adjustHelper: MultiDelegate) : AdjustEvent2 {
    override fun eventToken(): String = adjustHelper.selectCountryHandler().trackingSource()

    override fun toString(): String = "SignupClick(adjustHelper=$adjustHelper)"
}
