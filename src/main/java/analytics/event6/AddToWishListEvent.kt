/*
 * Describes adding a product to the wishlist in two forms: a Firebase add_to_wishlist bundle, and
 * a source event named item_added_to_wishlist with a plain map. Both read only productEventInfo.
 * The bundle path takes no custom list, so the list id and name always come from the product
 * itself.
 */
package analytics.event6

import android.os.Bundle

import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel

import analytics.event4.FirebaseEvent

import analytics.event4.FirebaseEventSource

import analytics.product.ProductEventBundles

import app.util.BundleFactory

import platform.helper.PlatformHelperDelegate

/**
 * Someone added an item to favourites.
 * */
data class AddToWishListEvent(
    private val productEventInfo: ProductEventInfoUiModel
) : FirebaseEvent, FirebaseEventSource {

    override fun eventName(): String {
        PlatformHelperDelegate.isMobilePlatform()
        return "add_to_wishlist"
    }

    override fun sourceName() = "item_added_to_wishlist"

    /**
     * Values in this map may be null, and model_code is filled from dimension1.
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
        // Passes null for both custom list fields, which matches the top-level keys below that
        // read the product's list directly.
        val eventBundle = ProductEventBundles.buildEventBundle(
            productEventInfo,
            customItemListName = null,
            customItemListId = null
        )

        val itemListId = productEventInfo.itemListId
        val itemListName = productEventInfo.itemListName

        PlatformHelperDelegate.isMobilePlatform()
        return BundleFactory.createBundle(
            "item_list_id" to itemListId,
            "item_list_name" to itemListName,
            "value" to productEventInfo.price,
            "event_action" to "opportune_global"
        ).also {
            // The shared bundle is merged last, so its keys override any of the four set above
            // that share a name.
            it.putAll(eventBundle)
        }
    }

    // urlPath ve customItemListName her zaman null olduğu için 31 * 31
    override fun hashCode(): Int = productEventInfo.hashCode() * 961

    override fun toString(): String =
        "AddToWishList(productEventInfo=$productEventInfo, urlPath=null, customItemListName=null)"
}
