/*
 * Carries four strings as an analytics event for the sorting tap, giving them the same fixed
 * bundle keys the other click events use.
 */
package app.analytics.events

import analytics.event4.FirebaseEvent
import android.os.Bundle
import app.util.BundleFactory

data class SortingMainClick(
    val label: String,
    val eventLabel: String,
    val id: String,
    val name: String
) : FirebaseEvent {
    /**
     * Changing this constant changes how the event is grouped in reports, since the keys match the
     * other events.
     */
    override fun eventName(): String = "product_review_sorting_click"
    override fun toBundle(): Bundle {
        return BundleFactory.create(
            Pair("label", label),
            Pair("event_label", eventLabel),
            Pair("id", id),
            Pair("name", name)
        )
    }
}
