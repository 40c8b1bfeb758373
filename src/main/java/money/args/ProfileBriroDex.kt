/*
 * Adjust event whose token is read from the country handler's country code on each call.
 */
package money.args

import analytics.event4.AdjustEvent2
import app.checkout.remote.MultiDelegate

data class ProfileBriroDex(
    val adjustHelper: MultiDelegate
) : AdjustEvent2 {

    override fun eventToken(): String {
        return adjustHelper.selectCountryHandler().countryCode()
    }
}
