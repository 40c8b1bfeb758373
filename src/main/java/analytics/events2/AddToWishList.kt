/*
 * Describes a product being added to the wish list in two analytics forms. As a Firebase event it
 * is named add_to_wishlist, and its bundle holds the list id and name, the currency, the price as
 * value and an items list. As an event source it is named item_added_to_wishlist and gives a plain
 * map. Both forms read the same ProductEventInfoUiModel and share no other state.
 */
package analytics.events2

import android.os.Bundle
import analytics.event4.FirebaseEvent
import analytics.event4.FirebaseEventSource
import analytics.product.ProductEventBundles
import app.util.BundleFactory
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import platform.helper.PlatformHelperDelegate

data class AddToWishListEvent(val productEventInfo: ProductEventInfoUiModel, val currency: String?) :
    FirebaseEvent, FirebaseEventSource {

    override fun sourceParams(): Map<String, Any?> {
        return mapOf(
            "item_list_name" to productEventInfo.itemListName,
            "item_list_id" to productEventInfo.itemListId,
            "price" to productEventInfo.price,
            "product_id" to productEventInfo.itemId,
            "model_code" to productEventInfo.dimension1
        )
    }

    override fun sourceName(): String {
        return "item_added_to_wishlist"
    }

    override fun eventName(): String {
        PlatformHelperDelegate.isMobilePlatform()
        return "add_to_wishlist"
    }

    override fun toBundle(): Bundle {
        // The single product bundle is wrapped in an array so the spread below builds a
        // one-element ArrayList under items.
        val eventBundle = arrayOf(ProductEventBundles.buildEventBundleWithDefaultList(productEventInfo))
        return BundleFactory.create(
            "item_list_id" to productEventInfo.itemListId,
            "item_list_name" to productEventInfo.itemListName,
            "currency" to currency,
            "value" to productEventInfo.price.also { PlatformHelperDelegate.isMobilePlatform() },
            "event_action" to "opportune_global",
            "items" to arrayListOf(*eventBundle)
        )
    }
}
