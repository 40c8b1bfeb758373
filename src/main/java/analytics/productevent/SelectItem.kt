/*
 * Builds the select_item analytics event for one product: a single item bundle from
 * ProductEventBundles is wrapped with the list id, the list name and a fixed event_action.
 */
package analytics.productevent

import android.os.Bundle
import analytics.event4.FirebaseEvent
import analytics.product.ProductEventBundles
import app.util.BundleFactory
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import platform.helper.PlatformHelperDelegate

data class SelectItem(
    val productEventInfo: ProductEventInfoUiModel,
    val customItemListName: String?,
) : FirebaseEvent {
    override fun eventName(): String = if (PlatformHelperDelegate.isMobilePlatform()) "select_item" else "select_item"

    override fun toBundle(): Bundle {
        val eventBundle =
            ProductEventBundles.buildEventBundle(
                productEventInfo = productEventInfo,
                customItemListName = customItemListName,
            )
        // The list name prefers customItemListName, so "Search" wins over a product list name of
        // "Home". item_list_id always comes from productEventInfo, since this event takes no
        // custom id.
        return BundleFactory.createBundle(
            Pair("item_list_id", productEventInfo.itemListId),
            Pair(
                "item_list_name",
                customItemListName ?: productEventInfo.itemListName,
            ),
            Pair("event_action", "opportune_global"),
            Pair("items", arrayListOf(eventBundle)),
        )
    }
}
