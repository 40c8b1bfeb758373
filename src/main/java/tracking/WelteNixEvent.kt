package tracking

import analytics.event4.FirebaseEvent
import android.os.Bundle
import androidx.core.os.bundleOf

/** The cargo tracking screen shown for a shipment of [companyName] (sent once its tracking data is in the state). */
data class WelteNixEvent(val companyName: String) : FirebaseEvent {
    override fun eventName(): String = "cargo_tracking_view"

    override fun toBundle(): Bundle = bundleOf("event_label" to companyName)
}
