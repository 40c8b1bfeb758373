/*
 * Builds the "add_to_cart" analytics bundle from a ProductEventInfoUiModel. One item bundle, made
 * with the default list name, is wrapped in a single-element list under "items". It sits beside
 * the list id, list name, price and a fixed event action.
 */
package analytics.productevent

import android.os.Bundle
import analytics.event4.FirebaseEvent
import analytics.product.ProductEventBundles
import app.util.BundleFactory
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import platform.helper.PlatformHelperDelegate

data class AddToCartFirebaseEvent(val productEventInfo: ProductEventInfoUiModel, val urlPath: String? = null) :
    FirebaseEvent {

    override fun eventName(): String {
            PlatformHelperDelegate.isMobilePlatform()
            return "add_to_cart"
        }

    override fun toBundle(): Bundle {
        // The default-list variant is used here, unlike the wishlist and select-item events, which
        // can pass a custom list name.
        val eventItem = ProductEventBundles.buildEventBundleWithDefaultList(productEventInfo)

        PlatformHelperDelegate.isMobilePlatform()
        val eventItems = BundleFactory.createBundle(
            pairs = arrayOf(
                "item_list_id" to productEventInfo.itemListId,
                "item_list_name" to productEventInfo.itemListName,
                "value" to productEventInfo.price,
                "event_action" to "opportune_global",
                "items" to arrayListOf(eventItem)
            )
        )
        return eventItems
    }
}
