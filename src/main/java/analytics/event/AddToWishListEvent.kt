/*
 * Describes adding a product to a wish list as an analytics event, in two shapes. sourceParams
 * gives a flat map of list and product fields for the source named by sourceName. toBundle starts
 * from the list id, list name, price and a fixed event_action, then overlays the per-product
 * bundle built by ProductEventBundles. eventName and the price key in toBundle both switch on
 * PlatformHelperDelegate.isMobilePlatform(). equals, hashCode and toString rest on the product
 * info and custom list name alone.
 */
package analytics.event

import android.os.Bundle
import analytics.event4.FirebaseEvent
import analytics.event4.FirebaseEventSource
import analytics.product.ProductEventBundles
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import platform.helper.PlatformHelperDelegate

class AddToWishListEvent(
    private val productEventInfo: ProductEventInfoUiModel,
    private val customItemListName: String?
) : FirebaseEvent, FirebaseEventSource {

    override fun sourceName(): String = "item_added_to_wishlist"

    override fun eventName(): String = if (PlatformHelperDelegate.isMobilePlatform()) FirebaseAnalytics.Event.ADD_TO_WISHLIST else "add_to_wishlist"

    override fun sourceParams(): Map<String, Any?> {
        return mapOf(
            "item_list_name" to productEventInfo.itemListName,
            "item_list_id" to productEventInfo.itemListId,
            "price" to productEventInfo.price,
            "product_id" to productEventInfo.itemId,
            "model_code" to productEventInfo.dimension1,
        )
    }

    override fun toBundle(): Bundle {
        // Only the list name can be overridden by the caller here, because the list id argument is
        // passed as null.
        val eventBundle = ProductEventBundles
            .buildEventBundle(
                productEventInfo = productEventInfo,
                customItemListName = customItemListName,
                customItemListId = null,
            )
        // On mobile platforms the price goes under the Firebase VALUE parameter key, and elsewhere
        // under the literal key value.
        val valueKey =
            if (PlatformHelperDelegate.isMobilePlatform()) FirebaseAnalytics.Param.VALUE else "value"
        // Values of the product bundle override the list values
        return bundleOf(
            "item_list_id" to productEventInfo.itemListId,
            "item_list_name" to productEventInfo.itemListName,
            valueKey to productEventInfo.price,
            "event_action" to "opportune_global",
        ).apply {
            putAll(eventBundle)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddToWishListEvent) return false

        if (productEventInfo != other.productEventInfo) return false
        if (customItemListName != other.customItemListName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = productEventInfo.hashCode()
        // urlPath is always null
        result = 31 * result
        // A null customItemListName adds 0, which agrees with equals treating two null names as
        // equal.
        result = 31 * result + (customItemListName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "AddToWishList(productEventInfo=$productEventInfo, urlPath=null, customItemListName=$customItemListName)"
}
