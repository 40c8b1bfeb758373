/*
 * Describes the analytics event for adding a product to the wishlist, giving a Firebase event name
 * and bundle plus a source name and parameter map. toBundle merges the shared product bundle built
 * by ProductEventBundles with list-level keys, and a non-null customItemListName replaces the
 * product's own list name.
 */
package app.analytics.events3

import analytics.event4.FirebaseEvent
import analytics.event4.FirebaseEventSource
import analytics.product.ProductEventBundles
import android.os.Bundle
import app.util.BundleFactory
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import platform.helper.PlatformHelperDelegate

data class AddToWishListEvent(
    val productEventInfo: ProductEventInfoUiModel,
    val customItemListName: String?
) : FirebaseEvent, FirebaseEventSource {

    override fun eventName(): String {
        PlatformHelperDelegate.isMobilePlatform()
        return "add_to_wishlist"
    }

    override fun sourceName() = "item_added_to_wishlist"

    /**
     * Always uses productEventInfo.itemListName, even when customItemListName is set; model_code
     * comes from dimension1.
     */
    override fun sourceParams(): Map<String, Any?> {
        return mapOf(
            "item_list_name" to productEventInfo.itemListName,
            "item_list_id" to productEventInfo.itemListId,
            "price" to productEventInfo.price,
            "product_id" to productEventInfo.itemId,
            "model_code" to productEventInfo.dimension1
        )
    }

    override fun toBundle(): Bundle {

        val defaultEventBundle = ProductEventBundles.buildEventBundle(productEventInfo, customItemListName)

        // Example: customItemListName "home_slider" gives "home_slider"; null falls back to the
        // product's itemListName.
        val listName = customItemListName ?: productEventInfo.itemListName
        PlatformHelperDelegate.isMobilePlatform()
        val params = BundleFactory.createBundle(
            "item_list_id" to productEventInfo.itemListId,
            "item_list_name" to listName,
            "value" to productEventInfo.price,
            "event_action" to "opportune_global"
        )
        // putAll runs last, so any key also present in the default product bundle overwrites the
        // value set just above.
        params.putAll(defaultEventBundle)

        return params
    }
}
