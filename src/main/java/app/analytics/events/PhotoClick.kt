package app.analytics.events

import analytics.event4.FirebaseEvent
import android.os.Bundle
import app.pairs.ValuePair
import app.util.BundleFactory

data class PhotoClick(
    val label: String,
    val eventLabel: String,
    val id: String,
    val name: String
) : FirebaseEvent {
    override val eventName: String get() = "product_review_photo_click"
    /**
     * Same four keys as FilterMainClick, in constructor order; eventName is the only difference.
     */
    override fun toBundle(): Bundle {
        return BundleFactory.create(
            ValuePair("label", label),
            ValuePair("event_label", eventLabel),
            ValuePair("id", id),
            ValuePair("name", name)
        )
    }
}
