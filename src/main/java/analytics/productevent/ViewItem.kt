/*
 * Builds the view_item analytics event for one product, and lets caller-supplied list id and name
 * override the ones carried in productEventInfo. The same overrides go both into the single item
 * bundle and into the event's top-level list fields, so the two stay consistent.
 */
package analytics.productevent

import android.os.Bundle
import analytics.event4.FirebaseEvent
import analytics.product.ProductEventBundles
import app.util.BundleFactory
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import platform.helper.PlatformHelperDelegate

data class ViewItem(
    val productEventInfo: ProductEventInfoUiModel,
    val customItemListId: String?,
    val customItemListName: String?
) : FirebaseEvent {
    override fun eventName(): String = if (PlatformHelperDelegate.isMobilePlatform()) "view_item" else "view_item"

    override fun toBundle(): Bundle {
        val p = productEventInfo
        val listName = customItemListName
        val listId = customItemListId
        val eventBundle =
            ProductEventBundles.buildEventBundle(
                productEventInfo = p,
                customItemListName = listName,
                customItemListId = listId,
            )
        // Each list field falls back on its own. A custom id of null with a custom name of
        // "Search" yields the product's own list id and the name "Search".
        return BundleFactory.createBundle(
            Pair("item_list_id", listId ?: productEventInfo.itemListId),
            Pair(
                "item_list_name",
                listName ?: productEventInfo.itemListName,
            ),
            Pair("event_action", "opportune_global"),
            Pair("items", arrayListOf(eventBundle)),
        )
    }
}
