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
     * Declared in the body, so it is read once at construction and left out of equals, hashCode
     * and toString.
     */
    val productEventInfo: ProductEventInfoUiModel = productBoxUiModel.productEventInfo

    override val eventName: String
        get() = "item_removed_from_wishlist"
    override val actionName: String
        get() = "remove_from_wishlist"

    /**
     * Unlike the param map, this reads the product event info, not the box's own fields.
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

    override fun toParamMap(): Map<String, Any?> {
        val priceInfo = productBoxUiModel.priceInfo
        // Prefer the discounted price when it is set, otherwise fall back to the regular price.
        val salePrice = if (priceInfo.discountedPrice.isNotNullOrZero()) priceInfo.discountedPrice else priceInfo.price
        // Example: price 100 with discountedPrice 80 gives sale_product_price 80, while
        // campaign_price and unit_price stay 100; a zero or null discount gives 100 for all three.
        return mapOf(
            "product_id" to productBoxUiModel.productId,
            "product_name" to productBoxUiModel.productName,
            "image_url" to productBoxUiModel.imageUrl,
            "campaign_price" to priceInfo.price,
            "sale_product_price" to salePrice,
            "currency" to productBoxUiModel.currency,
            "optionId" to productBoxUiModel.optionId,
            "unit_price" to priceInfo.price,
            "sub_brand" to productBoxUiModel.subBrand
        )
    }

    // The URL path is always null, so it adds nothing beyond the shift.
    override fun hashCode(): Int = productBoxUiModel.hashCode() * 31

    override fun toString(): String = "RemoveFromWishList(productBoxUiModel=$productBoxUiModel, urlPath=null)"
}
