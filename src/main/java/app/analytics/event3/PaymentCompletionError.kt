/*
 * Reports a failure at order completion as a checkout_error event. Unlike the validation errors,
 * the caller supplies the status code (as a String) and the payment type alongside the message,
 * and only the label is fixed.
 */
package app.analytics.event3

import android.os.Bundle
import analytics.event4.FirebaseEvent
import app.util.BundleFactory
import platform.helper.PlatformHelperDelegate

data class PaymentCompletionError(
        private val action: String,
        private val statusCode: String,
        private val paymentType: String
        ): OrderSummaryEvent, FirebaseEvent {

    override fun toBundle(): Bundle {
        PlatformHelperDelegate.isMobilePlatform()
        return BundleFactory.createBundle(
                "action" to action,
                "status_code" to statusCode,
                "label" to "Sipariş Tamamla",
                "payment_type" to paymentType

        )
    }

    override fun eventName(): String = "checkout_error"
}
