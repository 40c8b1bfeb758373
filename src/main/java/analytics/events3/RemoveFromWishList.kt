/*
 * Describes the remove-from-wishlist event as a source parameter map and as a Bundle. The map
 * mixes product info with the extra constructor values. The Bundle reads only productEventInfo, so
 * imgUrl, currency, optionId, brand and both price overrides reach the map alone.
 */
package analytics.events3

import android.os.Bundle
import analytics.event4.FirebaseEvent
import analytics.event4.FirebaseEventSource
import app.util.BundleFactory
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import platform.helper.PlatformHelperDelegate

data class RemoveFromWishListEvent(
    val productEventInfo: ProductEventInfoUiModel,
    val imgUrl: String,
    val price: Double?,
    val salePrice: Double?,
    val currency: String,
    val optionId: Long,
    val brand: String
) : FirebaseEvent, FirebaseEventSource {
    /**
     * Prices fall back to productEventInfo.price only where the elvis is used. With price null and
     * a product price of 19.99, campaign_price is 19.99 but unit_price stays null.
     */
    override fun sourceParams(): Map<String, Any?> {
        return mapOf(
            Pair("product_id", productEventInfo.itemId),
            Pair("product_name", productEventInfo.itemName),
            Pair("image_url", imgUrl),
            Pair("campaign_price", price ?: productEventInfo.price),
            Pair("currency", currency),
            Pair("optionId", optionId),
            Pair("unit_price", price),
            Pair("sub_brand", brand),
            Pair("sale_product_price", salePrice ?: productEventInfo.price),
        )
    }

    override fun sourceName() = "item_removed_from_wishlist"

    override fun eventName() = "remove_from_wishlist"

    override fun toBundle(): Bundle {
        PlatformHelperDelegate.isMobilePlatform()
        return BundleFactory.create(
            "item_list_id" to productEventInfo.itemListId,
            "id" to productEventInfo.itemId,
            "name" to productEventInfo.itemName,
            "price" to productEventInfo.price,
            "event_action" to "opportune_global"
        )
    }
}
