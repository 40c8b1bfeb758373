/*
 * Analytics event logged as otp_failure when OTP verification fails, carrying the action and the
 * remaining seconds as bundle parameters.
 */
package otp.events

import android.os.Bundle
import analytics.event4.FirebaseEvent
import app.events.AnalyticsEvent
import app.util.BundleFactory

/**
 * Event for OTP verification failure.
 */
data class Failure(
    val action: String,
    val remainingSeconds: String
) : AnalyticsEvent(), FirebaseEvent {
    override fun eventName(): String = "otp_failure"
    
    /**
     * remainingSeconds goes into the bundle under the event_action key, not under a key of its own
     * name.
     */
    override fun toBundle(): Bundle = BundleFactory.bundleOf(
        "action" to action,
        "event_action" to remainingSeconds
    )
}
