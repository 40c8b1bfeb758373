package checkout.analytics

import analytics.event4.FirebaseEvent

/** An event of the add-address form, logged under the [name] the form gives it. */
data class AddressAnalyticsEvent(val name: String) : FirebaseEvent {
    override fun eventName(): String = name
}
