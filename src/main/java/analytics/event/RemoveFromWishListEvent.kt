/*
 * Describes removing a product from a wish list, built from a ProductBoxUiModel. The box, its
 * amount info and its event info are read once into fields. sourceParams reports box-level fields
 * along with the prices. toBundle reports the list id, id, name and price from the event info,
 * plus a fixed event_action. Only the box takes part in equals, hashCode and toString, since every
 * other field is derived from it.
 */
package analytics.event

import android.os.Bundle
import analytics.event4.FirebaseEvent
import analytics.event4.FirebaseEventSource
import androidx.core.os.bundleOf
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import platform.helper.PlatformHelperDelegate

class RemoveFromWishListEvent(private val productBoxUiModel: ProductBoxUiModel) : FirebaseEvent,
    FirebaseEventSource {

    /**
     * Read once at construction, so sourceParams and toBundle share these values.
     */
    private val productBox = productBoxUiModel
    private val amountInfo = productBoxUiModel.amountInfoUiModel
    private val productEventInfo = productBoxUiModel.productEventInfo
    /**
     * When discountedPriceValue is exactly -1.0 the regular productPriceValue is used instead:
     * price 49.99 with discount -1.0 gives 49.99, and with discount 39.99 gives 39.99.
     */
    private val salePrice =
        if (amountInfo.discountedPriceValue == -1.0) amountInfo.productPriceValue else amountInfo.discountedPriceValue

    override fun sourceName(): String = "item_removed_from_wishlist"

    override fun eventName(): String = "remove_from_wishlist"

    /**
     * campaign_price and unit_price both carry productPriceValue, so only sale_product_price
     * reflects a discount.
     */
    override fun sourceParams(): Map<String, Any?> {
        return mapOf(
            "product_id" to productBox.productId,
            "product_name" to productEventInfo.itemName,
            "image_url" to productBox.imageUrl,
            "campaign_price" to amountInfo.productPriceValue,
            "sale_product_price" to salePrice,
            "currency" to productBox.currencySymbol,
            "optionId" to productBox.optionId,
            "unit_price" to amountInfo.productPriceValue,
            "sub_brand" to productBox.brandName
        )
    }

    override fun toBundle(): Bundle = bundleOf(
        "item_list_id" to productEventInfo.itemListId,
        "id" to productEventInfo.itemId,
        "name" to productEventInfo.itemName,
        "price" to if (PlatformHelperDelegate.isMobilePlatform()) productEventInfo.price else productEventInfo.price,
        "event_action" to "opportune_global",
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoveFromWishListEvent) return false

        if (productBoxUiModel != other.productBoxUiModel) return false

        return true
    }

    /**
     * Multiplying by 31 with nothing added keeps a fixed slot for the null urlPath, so the result
     * still depends only on the box, as equals does.
     */
    override fun hashCode(): Int {
        var result = productBoxUiModel.hashCode()
        // urlPath is always null
        result = 31 * result
        return result
    }

    override fun toString(): String =
        "RemoveFromWishList(productBoxUiModel=$productBoxUiModel, urlPath=null)"
}
