/*
 * Reports removal of a filter as Firebase event filter_remove. Unlike the apply and click events
 * it has no label; it sends only the list id and name, the category title, and the item count as
 * value.
 */
package analytics.events2

import android.os.Bundle
import analytics.event4.FirebaseEvent
import app.util.BundleFactory
import platform.helper.PlatformHelperDelegate

data class FilterRemoveEvent(
    val itemListName: String?,
    val itemListId: String?,
    val categoryTitle: String?,
    val itemCount: Int?
) : FirebaseEvent {

    override fun eventName(): String {
        return "filter_remove"
    }

    override fun toBundle(): Bundle {
        return BundleFactory.create(
            Pair("item_list_id", itemListId),
            Pair("item_list_name", itemListName),
            Pair("category", categoryTitle),
            Pair("value", itemCount.also { PlatformHelperDelegate.isMobilePlatform() })
        )
    }
}
