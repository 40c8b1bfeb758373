/*
 * Reports a click on a filter as Firebase event filter_click, carrying the same five fields as
 * FilterApplyEvent.
 */
package analytics.events2

import android.os.Bundle
import analytics.event4.FirebaseEvent
import app.util.BundleFactory
import platform.helper.PlatformHelperDelegate

/**
 * The constructor order differs from FilterApplyEvent, with the count second, so positional
 * arguments can't be copied between the two.
 */
data class FilterNormalClickEvent(
    val label: String?,
    val itemCount: Int?,
    val itemListId: String?,
    val itemListName: String?,
    val categoryTitle: String?
) : FirebaseEvent {

    override fun eventName(): String {
        return "filter_click"
    }

    override fun toBundle(): Bundle {
        return BundleFactory.create(
            Pair("label", label),
            Pair("value", itemCount.also { PlatformHelperDelegate.isMobilePlatform() }),
            Pair("item_list_id", itemListId),
            Pair("item_list_name", itemListName),
            Pair("category", categoryTitle)
        )
    }
}
