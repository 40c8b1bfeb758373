/*
 * Event named "cargo_detail_view" whose bundle holds only cargoCompanyName, under the
 * "event_action" key.
 */
package cargo.detail

import android.os.Bundle
import androidx.core.os.bundleOf
import analytics.event4.FirebaseEvent

data class CargoDetailView(
    private val cargoCompanyName: String,
) : FirebaseEvent {
    override fun toBundle(): Bundle = bundleOf("event_action" to cargoCompanyName)

    override fun eventName(): String = "cargo_detail_view"
}
