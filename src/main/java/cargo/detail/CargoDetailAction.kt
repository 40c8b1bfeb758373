/*
 * Describes a cargo detail action as an event: eventName gives "cargo_detail_action", and toBundle
 * puts btnName under "action" and cargoCompanyName under "event_action".
 */
package cargo.detail

import android.os.Bundle
import androidx.core.os.bundleOf
import analytics.event4.FirebaseEvent

data class CargoDetailAction(
    private val btnName: String,
    private val cargoCompanyName: String,
) : FirebaseEvent {
    override fun toBundle(): Bundle = bundleOf(
        "action" to btnName,
        "event_action" to cargoCompanyName,
    )

    override fun eventName(): String = "cargo_detail_action"
}
