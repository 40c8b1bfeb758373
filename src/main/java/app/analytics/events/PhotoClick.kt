/*
 * Reports a photo tap as an analytics event, copying four strings into a bundle under fixed keys
 * and naming it with a constant.
 */
package app.analytics.events

import analytics.event4.FirebaseEvent
import android.os.Bundle
import app.util.BundleFactory

data class PhotoClick(
    val label: String,
    val eventLabel: String,
    val id: String,
    val name: String
) : FirebaseEvent {
    /**
     * The bundle layout is shared with the filter and sorting events, so only this name separates
     * them.
     */
    override fun eventName(): String = "product_review_photo_click"
    override fun toBundle(): Bundle {
        return BundleFactory.create(
            Pair("label", label),
            Pair("event_label", eventLabel),
            Pair("id", id),
            Pair("name", name)
        )
    }
}
