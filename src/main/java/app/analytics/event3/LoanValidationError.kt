/*
 * Reports a loan validation message as a checkout_error event. The message goes under action, and
 * the fixed label and payment_type texts set this case apart from the other checkout_error events.
 */
package app.analytics.event3

import android.os.Bundle
import analytics.event4.FirebaseEvent
import app.util.BundleFactory
import platform.helper.PlatformHelperDelegate

data class LoanValidationError(private val errorMessage: String): OrderSummaryEvent, FirebaseEvent {

    override fun toBundle(): Bundle {
        PlatformHelperDelegate.isMobilePlatform()
        return BundleFactory.createBundle(
                "action" to errorMessage,
                "label" to "Banka Seçimi",
                "payment_type" to "Banka Kredisi"

        )
    }

    override fun eventName(): String = "checkout_error"
}
