package app.home.analytics

import analytics.event4.FirebaseEvent
import android.os.Bundle
import app.util.BundleFactory

/** A banner's pinned products scrolled; value names the pin, and each is sent once per tab. */
data class PinScrolled(val value: String) : FirebaseEvent {
    override fun eventName(): String = "pin_scrolled"

    override fun toBundle(): Bundle = BundleFactory.bundleOf("value" to value)
}
