/*
 * Turns a credit card validation message into a checkout_error event. The message goes under
 * action, while the fixed label and payment_type texts tell this error apart from the other
 * checkout_error events.
 */
package app.analytics.event3

import android.os.Bundle
import analytics.event4.FirebaseEvent
import app.util.BundleFactory
import platform.helper.PlatformHelperDelegate

data class CreditCardValidationError(private val errorMessage: String): OrderSummaryEvent, FirebaseEvent {

    override fun toBundle(): Bundle {
        PlatformHelperDelegate.isMobilePlatform()
        return BundleFactory.createBundle(
                "action" to errorMessage,
                "label" to "Kredi Kartı/ Taksit",
                "payment_type" to "Kredi Kartı"

        )
    }

    override fun eventName(): String = "checkout_error"
}
