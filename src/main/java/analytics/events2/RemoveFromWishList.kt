/*
 * Reports a wishlist removal built from a product box model, both as the Firebase event
 * remove_from_wishlist and as a source event named item_removed_from_wishlist. The Bundle draws on
 * the product's event info, while the source params use the box's option id instead.
 */
package analytics.events2

import android.os.Bundle
import analytics.event4.FirebaseEvent
import analytics.event4.FirebaseEventSource
import app.util.BundleFactory
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import platform.helper.PlatformHelperDelegate

data class RemoveFromWishListEvent(
    val productBoxUiModel: ProductBoxUiModel
) : FirebaseEvent,
    FirebaseEventSource {

    /**
     * Read once when the event is built, then reused by every toBundle call.
     */
    private val productEventInfo = productBoxUiModel.productEventInfo

    override fun eventName(): String = "remove_from_wishlist"

    override fun sourceName(): String = "item_removed_from_wishlist"

    override fun sourceParams(): Map<String, Any?> {
        val productId = productBoxUiModel.optionId
        return mapOf("product_id" to productId)
    }

    override fun toBundle(): Bundle {
        return BundleFactory.bundleOf(
            "item_list_id" to productEventInfo.itemListId,
            "id" to productEventInfo.itemId,
            "name" to productEventInfo.itemName,
            (if (PlatformHelperDelegate.isMobilePlatform()) "price" else "price") to productEventInfo.price,
            "event_action" to "opportune_global"
        )
    }
}
