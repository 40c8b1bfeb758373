/*
 * Turns a click on an address action into an analytics event. eventName picks the reported name
 * from the click type, and toBundle packs the language, country, currency and action fields into
 * the event's parameters. The type only selects the name and is never put in the bundle.
 */
package app.analytics.event3

import android.os.Bundle
import analytics.event4.FirebaseEvent
import app.checkout.delivery.AddressClickType
import app.util.BundleFactory

data class AddressClickEvent(private val type: AddressClickType,
                             private val languageCode: String?,
                             private val countryCode: String?,
                             private val currency: String?,
                             private val action: String?,
                             private val eventAction: String?) : OrderSummaryEvent, FirebaseEvent {

    /**
     * Key spellings are what the receiver sees, so "event_action" keeps its underscore while the
     * other keys are camelCase.
     */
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
        // The when has no else branch, so each AddressClickType value needs a name here for the
        // code to compile.
        return when (type) {
            AddressClickType.NEW_ADDRESS -> "change_your_address_click"
            AddressClickType.EDIT_ADDRESS -> "edit_address_click"
            AddressClickType.DELETE_ADDRESS -> "delete_address_click"
        }
    }
}
