package app.analytics4

import analytics.event4.FirebaseEvent

/**
 * A Firebase event whose name its subclass gives; a [customerId], where the subclass sets one,
 * becomes the user id.
 */
abstract class AnalyticsEvent(private val eventName: String) : FirebaseEvent {
    open val customerId: String?
        get() = null

    override fun eventName(): String = eventName

    override fun userId(): String? = customerId
}
