/*
 * Builds the view_item_list analytics event for a group of products shown together: one item
 * bundle per product, plus the list id, list name, product count and a fixed event_action.
 */
package analytics.productevent

import android.os.Bundle
import analytics.event4.FirebaseEvent
import productanalytics.buildEventBundle
import app.util.BundleFactory
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import platform.helper.PlatformHelperDelegate

data class ViewItemList(
    val productList: ArrayList<ProductBoxUiModel>,
    val productCount: Int?,
    val customItemListName: String?,
) : FirebaseEvent {
    override fun eventName(): String = if (PlatformHelperDelegate.isMobilePlatform()) "view_item_list" else "view_item_list"

    override fun toBundle(): Bundle {
        // Items keep the order of productList, and customItemListName, when set, is handed to
        // every item bundle.
        val eventBundles =
            productList.map { item ->
                buildEventBundle(
                    item.productEventInfo,
                    customItemListName,
                )
            }
        // The list id and the fallback name come from the last product, so with an empty list both
        // are null and items is empty.
        val productLast = productList.lastOrNull()
        return BundleFactory.createBundle(
            Pair("item_list_id", productLast?.productEventInfo?.itemListId),
            Pair(
                "item_list_name",
                customItemListName
                    ?: productList.lastOrNull()?.productEventInfo?.itemListName,
            ),
            Pair("event_action", "opportune_global"),
            Pair(if (PlatformHelperDelegate.isMobilePlatform()) "value" else "value", productCount),
            Pair("items", eventBundles),
        )
    }
}
