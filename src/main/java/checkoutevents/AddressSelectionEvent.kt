package checkoutevents

import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics4.AnalyticsEvent

/** An address chosen on the checkout's address step, on the checkout opened from [source]. */
data class AddressSelectionEvent(val source: String) : AnalyticsEvent("address_selection") {
    override fun toBundle(): Bundle = bundleOf("source" to source)
}
