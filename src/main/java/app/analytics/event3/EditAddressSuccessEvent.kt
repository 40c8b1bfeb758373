/*
 * Reports a completed address edit as the edit_address_success event. Its bundle uses the same
 * five keys as AddressClickEvent's, each of which may be null. Unlike that class, the event name
 * is fixed rather than chosen by a click type.
 */
package app.analytics.event3

import android.os.Bundle
import analytics.event4.FirebaseEvent
import app.util.BundleFactory

data class EditAddressSuccessEvent(private val languageCode: String?,
                                   private val countryCode: String?,
                                   private val currency: String?,
                                   private val action: String?,
                                   private val eventAction: String?) : OrderSummaryEvent, FirebaseEvent {

    override fun toBundle(): Bundle {
        return BundleFactory.createBundle(
                "languageCode" to languageCode,
                "countryCode" to countryCode,
                "currency" to currency,
                "action" to action,
                "event_action" to eventAction
        )
    }

    override fun eventName(): String {
        return "edit_address_success"
    }

}
