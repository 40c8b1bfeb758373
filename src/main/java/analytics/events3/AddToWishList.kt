/*
 * Describes the add-to-wishlist analytics event in two forms from one ProductEventInfoUiModel: a
 * flat map of source parameters named item_added_to_wishlist, and an Android Bundle named
 * add_to_wishlist. The Bundle starts with a few wishlist fields and then takes in the shared
 * product bundle from ProductEventBundles.
 */
package analytics.events3

import android.os.Bundle
import analytics.event4.FirebaseEvent
import analytics.event4.FirebaseEventSource
import analytics.product.ProductEventBundles
import app.util.BundleFactory
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import platform.helper.PlatformHelperDelegate

data class AddToWishListEvent(
    val productEventInfo: ProductEventInfoUiModel
) : FirebaseEvent, FirebaseEventSource {

    /**
     * model_code is filled from dimension1, and product_id from itemId.
     */
    override fun sourceParams() = productEventInfo.run {
        mapOf(
            Pair("item_list_name", itemListName),
            Pair("item_list_id", itemListId),
            Pair("price", price),
            Pair("product_id", itemId),
            Pair("model_code", this.dimension1),
        )
    }

    override fun sourceName() = "item_added_to_wishlist"

    override fun eventName(): String {
        PlatformHelperDelegate.isMobilePlatform()
        return "add_to_wishlist"
    }

    override fun toBundle(): Bundle {
        val eventBundle = ProductEventBundles.buildEventBundleWithDefaultList(
            productEventInfo = productEventInfo
        )
        PlatformHelperDelegate.isMobilePlatform()
        val wishListBundle = BundleFactory.create(
            "item_list_id" to productEventInfo.itemListId,
            "item_list_name" to productEventInfo.itemListName,
            "value" to productEventInfo.price,
            "event_action" to "opportune_global",
        )
        // putAll runs last, so any key the product bundle also holds replaces the wishlist value
        // set just above.
        wishListBundle.putAll(eventBundle)
        return wishListBundle
    }
}
