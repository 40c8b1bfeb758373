/*
 * Records the billing_shipping_same event, whose bundle holds only the language code, country code
 * and currency, each of which may be null.
 */
package app.analytics.event3

import android.os.Bundle
import analytics.event4.FirebaseEvent
import app.util.BundleFactory

data class BillingShippingSameClick(
        private val languageCode: String?,
        private val countryCode: String?,
        private val currency: String?) : OrderSummaryEvent, FirebaseEvent {

    override fun toBundle(): Bundle {
        return BundleFactory.createBundle(
                "languageCode" to languageCode,
                "countryCode" to countryCode,
                "currency" to currency
        )
    }

    override fun eventName() = "billing_shipping_same"
}
