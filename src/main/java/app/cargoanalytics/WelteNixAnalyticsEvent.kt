package app.cargoanalytics

import analytics.event4.FirebaseEvent
import android.os.Bundle
import androidx.core.os.bundleOf

/** A tap on the cargo tracking screen: the link's or button's label and the page or cargo company it concerns. */
data class WelteNixAnalyticsEvent(val label: String, val value: String) : FirebaseEvent {
    override fun eventName(): String = "cargo_tracking_click"

    override fun toBundle(): Bundle = bundleOf("event_action" to label, "event_label" to value)
}
