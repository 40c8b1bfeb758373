/*
 * Describes the remove-from-wishlist analytics event built from a product card. The source
 * parameters mix the card's display fields with its event info, while the Firebase bundle holds
 * five keys from the event info alone and merges no default list bundle.
 */
package events

import android.os.Bundle
import androidx.core.os.bundleOf
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel
import analytics.event4.FirebaseEvent
import analytics.event4.FirebaseEventSource
import platform.helper.PlatformHelperDelegate

data class RemoveFromWishList(
    val productCardUiModel: ScrollableProductCardUiModel,
    val urlPath: String? = null,
) : FirebaseEvent, FirebaseEventSource {

    /**
     * Taken from the card once at construction. As a body property, it is not part of the data
     * class's equals, hashCode or copy parameters.
     */
    val productEventInfo: ProductEventInfoUiModel = productCardUiModel.productEventInfo

    override fun sourceName(): String =
        "item_removed_from_wishlist"

    override fun eventName(): String = "remove_from_wishlist"

    /**
     * campaign_price and unit_price both carry the card price.
     */
    override fun sourceParams(): Map<String, Any?> = mapOf(
            "product_id" to productEventInfo.itemId,
            "product_name" to productEventInfo.itemName,
            "image_url" to productCardUiModel.imageUrl,
            "campaign_price" to productCardUiModel.price,
            "optionId" to productCardUiModel.optionId,
            "unit_price" to productCardUiModel.price,
            "sub_brand" to productCardUiModel.brand,
            "sale_product_price" to productCardUiModel.discountedPrice.ifEmpty { productCardUiModel.price },
        )

    override fun toBundle(): Bundle {
        // the platform check does not change the bundle
        PlatformHelperDelegate.isMobilePlatform()
        // The bundle's price comes from the event info, while the source parameters take their
        // prices from the card.
        return bundleOf(
            "item_list_id" to productEventInfo.itemListId,
            "id" to productEventInfo.itemId,
            "name" to productEventInfo.itemName,
            "price" to productEventInfo.price,
            "event_action" to "opportune_global",
        )
    }
}
