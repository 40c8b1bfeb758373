/*
 * Turns four caller-supplied strings into an analytics event: toBundle puts each under a fixed
 * snake_case key and eventName returns a constant name.
 */
package app.analytics.events

import analytics.event4.FirebaseEvent
import android.os.Bundle
import app.util.BundleFactory

data class FilterApplyClick(
    val label: String,
    val eventLabel: String,
    val id: String,
    val name: String
) : FirebaseEvent {
    /**
     * Only this constant sets it apart from the sibling click events.
     */
    override fun eventName(): String = "product_review_filter_apply"
    override fun toBundle(): Bundle {
        return BundleFactory.create(
            Pair("label", label),
            Pair("event_label", eventLabel),
            Pair("id", id),
            Pair("name", name)
        )
    }
}
