/*
 * Analytics event logged as otp_view when the OTP view is shown, carrying only the action as its
 * bundle parameter.
 */
package otp.events

import android.os.Bundle
import analytics.event4.FirebaseEvent
import app.events.AnalyticsEvent
import app.util.BundleFactory

/**
 * Event for OTP view display.
 */
data class View(
    val action: String
) : AnalyticsEvent(), FirebaseEvent {
    override fun eventName(): String = "otp_view"
    
    override fun toBundle(): Bundle = BundleFactory.bundleOf(
        "action" to action
    )
}
