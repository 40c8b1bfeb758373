/*
 * Builds the "add_to_wishlist" bundle and a separate source map for the same action. Unlike
 * AddToWishListAdjustEvent, the item fields are not nested under "items": the item bundle is
 * merged into the top-level bundle after the price and event action. The source map always uses
 * the product's own list name and id, not the custom name.
 */
package analytics.productevent

import android.os.Bundle
import analytics.event4.FirebaseEvent
import analytics.event4.FirebaseEventSource
import analytics.product.ProductEventBundles
import app.util.BundleFactory
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import platform.helper.PlatformHelperDelegate

data class AddToWishListEvent(
    val productEventInfo: ProductEventInfoUiModel,
    private val customItemListName: String?,
    private val customItemListId: String? = null,
) : FirebaseEvent, FirebaseEventSource {

    override fun toBundle(): Bundle {
        val eventItem = ProductEventBundles.buildEventBundle(productEventInfo, customItemListName)

        PlatformHelperDelegate.isMobilePlatform()
        val eventItems = BundleFactory.createBundle(
            pairs = arrayOf(
                "value" to productEventInfo.price,
                "event_action" to "opportune_global"
            )
        )
        // Bundle.putAll replaces existing keys, so an item key named "value" or "event_action"
        // would override the one set just above.
        eventItems.putAll(eventItem)
        return eventItems
    }

    override fun sourceName(): String = "item_added_to_wishlist"

    override fun eventName(): String {
            PlatformHelperDelegate.isMobilePlatform()
            return "add_to_wishlist"
    }

    override fun sourceParams(): Map<String, Any?> = mapOf(
            "item_list_name" to productEventInfo.itemListName,
            "item_list_id" to productEventInfo.itemListId,
            "price" to productEventInfo.price,
            "product_id" to productEventInfo.itemId,
            "model_code" to productEventInfo.dimension1
        )
}
