/*
 * Wraps four caller-given strings as an analytics event whose bundle uses the same four keys as
 * the other click events shown here.
 */
package app.analytics.events

import analytics.event4.FirebaseEvent
import android.os.Bundle
import app.util.BundleFactory

data class FilterMainClick(
    val label: String,
    val eventLabel: String,
    val id: String,
    val name: String
) : FirebaseEvent {
    /**
     * The event name is the only thing that differs from the apply-filter event.
     */
    override fun eventName(): String = "product_review_filter_click"
    override fun toBundle(): Bundle {
        return BundleFactory.create(
            Pair("label", label),
            Pair("event_label", eventLabel),
            Pair("id", id),
            Pair("name", name)
        )
    }
}
