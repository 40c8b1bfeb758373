/*
 * Reports that a filter was applied as Firebase event filter_apply. Its bundle carries the filter
 * label, the list id and name, the category title, and the item count as value.
 */
package analytics.events2

import android.os.Bundle
import analytics.event4.FirebaseEvent
import app.util.BundleFactory
import platform.helper.PlatformHelperDelegate

data class FilterApplyEvent(
    val label: String?,
    val itemListName: String?,
    val itemListId: String?,
    val itemCount: Int?,
    val categoryTitle: String?
) : FirebaseEvent {

    override fun eventName(): String {
        return "filter_apply"
    }

    /**
     * Every field is nullable and is handed to BundleFactory.create without change.
     */
    override fun toBundle(): Bundle {
        return BundleFactory.create(
            Pair("label", label),
            Pair("item_list_id", itemListId),
            Pair("item_list_name", itemListName),
            Pair("value", itemCount.also { PlatformHelperDelegate.isMobilePlatform() }),
            Pair("category", categoryTitle)
        )
    }
}
