package analytics

import analytics.event4.FirebaseEvent
import android.os.Bundle
import app.util.BundleFactory

/**
 * A plain analytics event: the [action] that happened, on [label] (such as a category path), with an
 * optional [value] (such as the product list opened).
 */
data class AnalyticsEvent(val action: String, val label: String?, val value: String?) : FirebaseEvent {
    override fun eventName(): String = action

    override fun toBundle(): Bundle = BundleFactory.bundleOf("label" to label, "value" to value)
}
