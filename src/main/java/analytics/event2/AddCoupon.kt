/*
 * Describes a coupon being applied, sending the coupon code both as a parameter map and as a
 * bundle, plus a source name and a token from the helper.
 */
package analytics.event2

import analytics.event4.AdjustEvent2
import analytics.event4.FirebaseEvent
import analytics.event4.FirebaseEventSource
import app.checkout.remote.MultiDelegate
import app.util.buildBundle

data class AddCoupon(
    val coupon: String?,
    val adjustHelper: MultiDelegate
) : FirebaseEvent, FirebaseEventSource, AdjustEvent2 {
    override fun getParams() = mapOf("coupon_code" to coupon)
    override fun toBundle() = buildBundle("coupon_code" to coupon)
    /**
     * The token is fetched through adjustHelper on each call rather than stored in the event.
     */
    override fun eventToken() = adjustHelper.selectCountryHandler().adjustToken()
    override fun sourceName() = "coupon_used"
    override fun eventName() = "add_coupon"
}
