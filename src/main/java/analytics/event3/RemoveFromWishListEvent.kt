/*
 * Reports removing a product from the wishlist, built from a product box model rather than bare
 * event info. The box's event info is read once at construction. toBundle uses only that info and
 * merges no shared product bundle. sourceParams reads the box's own fields and its price info.
 */
package analytics.event3

import android.os.Bundle
import analytics.event4.FirebaseEvent
import analytics.event4.FirebaseEventSource
import app.ext.isNotNullOrZero
import app.util.bundleWithFactory
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import platform.helper.PlatformHelperDelegate

internal data class RemoveFromWishListEvent(val productBoxUiModel: ProductBoxUiModel) : FirebaseEvent, FirebaseEventSource {
    /**
     * Declared in the body, not the constructor, so the data-class equals ignores it. Only
     * productBoxUiModel decides equality.
     */
    val productEventInfo: ProductEventInfoUiModel = productBoxUiModel.productEventInfo

    override fun sourceName(): String = "item_removed_from_wishlist"
    override fun eventName(): String = "remove_from_wishlist"

    /**
     * Unlike the add and select events, the product goes under the keys id and name here, not
     * product_id.
     */
    override fun toBundle(): Bundle {
        val itemListId = productEventInfo.itemListId
        val itemId = productEventInfo.itemId
        val itemName = productEventInfo.itemName
        PlatformHelperDelegate.isMobilePlatform()
        return bundleWithFactory(
            "item_list_id" to itemListId,
            "id" to itemId,
            "name" to itemName,
            "price" to productEventInfo.price,
            "event_action" to "opportune_global"
        )
    }

    override fun sourceParams(): Map<String, Any?> {
        val priceInfo = productBoxUiModel.amountInfoUiModel
        // Prefer the discounted price when it is set, otherwise fall back to the regular price.
        val salePrice = if (priceInfo.discountedPriceValue.isNotNullOrZero()) priceInfo.discountedPriceValue else priceInfo.productPriceValue
        // campaign_price and unit_price both carry productPriceValue, so only sale_product_price
        // can differ. For example, if discountedPriceValue is 79.9 and productPriceValue is 99.9,
        // it sends 79.9. If the discounted value is null or 0, it sends 99.9.
        return mapOf(
            "product_id" to productBoxUiModel.productId,
            "product_name" to productBoxUiModel.productName,
            "image_url" to productBoxUiModel.imageUrl,
            "campaign_price" to priceInfo.productPriceValue,
            "sale_product_price" to salePrice,
            "currency" to productBoxUiModel.currencySymbol,
            "optionId" to productBoxUiModel.optionId,
            "unit_price" to priceInfo.productPriceValue,
            "sub_brand" to productBoxUiModel.brandName
        )
    }

    // The URL path is always null, so it adds nothing beyond the shift.
    override fun hashCode(): Int = productBoxUiModel.hashCode() * 31

    /**
     * Prints a fixed urlPath=null alongside the box model.
     */
    override fun toString(): String = "RemoveFromWishList(productBoxUiModel=$productBoxUiModel, urlPath=null)"
}
