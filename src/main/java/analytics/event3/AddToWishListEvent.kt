/*
 * Reports adding one product to the wishlist as an analytics event, built from that product's
 * event info. It is exposed two ways: toBundle builds the Firebase bundle, while sourceName and
 * sourceParams give a differently named map for the second event source. toBundle writes list,
 * value and action keys first, then merges the shared product bundle from ProductEventBundles over
 * them. hashCode and toString are written by hand instead of using the data-class versions.
 */
package analytics.event3

import android.os.Bundle
import analytics.event4.FirebaseEvent
import analytics.event4.FirebaseEventSource
import analytics.product.ProductEventBundles
import app.util.bundleWithFactory
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import platform.helper.PlatformHelperDelegate

internal data class AddToWishListEvent(val productEventInfo: ProductEventInfoUiModel) : FirebaseEvent, FirebaseEventSource {
    override fun sourceName(): String = "item_added_to_wishlist"
    override fun eventName(): String {
            PlatformHelperDelegate.isMobilePlatform()
            return "add_to_wishlist"
    }

    /**
     * mapOf keeps null values, so an unset field still appears as a key mapped to null. product_id
     * is taken from itemId and model_code from dimension1.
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
        val eventBundle = ProductEventBundles.buildEventBundle(productEventInfo)
        PlatformHelperDelegate.isMobilePlatform()
        return bundleWithFactory(
            "item_list_id" to productEventInfo.itemListId,
            "item_list_name" to productEventInfo.itemListName,
            "value" to productEventInfo.price,
            "event_action" to "opportune_global"
        ).apply {
            // Bundle.putAll overwrites existing keys, so the shared product bundle's value wins on
            // any key it shares with the four above.
            putAll(eventBundle)
        }
    }

    // The URL path is always null, so it adds nothing beyond the shift.
    override fun hashCode(): Int = productEventInfo.hashCode() * 31

    /**
     * Prints the short name without the Event suffix and a fixed urlPath=null.
     */
    override fun toString(): String = "AddToWishList(productEventInfo=$productEventInfo, urlPath=null)"
}
