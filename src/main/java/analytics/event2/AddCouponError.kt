/*
 * Reports a failed coupon attempt, sending the entered code and the failure message, under the
 * label key, in one bundle.
 */
package analytics.event2

import analytics.event4.FirebaseEvent
import app.util.buildBundle

data class AddCouponError(
    val couponCode: String,
    val message: String
) : FirebaseEvent {
    override fun toBundle() = buildBundle(
        "coupon_code" to couponCode,
        "label" to message
    )
    override fun eventName() = "add_coupon_error"
}
