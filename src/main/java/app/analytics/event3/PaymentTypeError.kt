/*
 * Reports an error with the payment method as a checkout_error event. The caller gives the message
 * and the payment type, and the fixed label keeps it apart from the other events sharing that
 * name.
 */
package app.analytics.event3

import android.os.Bundle
import analytics.event4.FirebaseEvent
import app.util.BundleFactory
import platform.helper.PlatformHelperDelegate

data class PaymentTypeError(
        private val errorMessage: String,
        private val paymentType: String
        ): OrderSummaryEvent, FirebaseEvent {

    override fun toBundle(): Bundle {
        PlatformHelperDelegate.isMobilePlatform()
        return BundleFactory.createBundle(
                "action" to errorMessage,
                "label" to "Ödeme Yöntemi",
                "payment_type" to paymentType
        )
    }

    override fun eventName(): String = "checkout_error"
}
