/*
 * Describes removing a product box from the wishlist, both as a "remove_from_wishlist" bundle and
 * as an "item_removed_from_wishlist" source map. The bundle takes ids, name and price from the
 * product's event info. The source map takes prices from the amount info and the other product
 * fields from the box itself.
 */
package analytics.productevent

import android.os.Bundle
import analytics.event4.FirebaseEvent
import analytics.event4.FirebaseEventSource
import app.util.BundleFactory
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import platform.helper.PlatformHelperDelegate

data class RemoveFromWishListEvent(
    val productBoxUiModel: ProductBoxUiModel,
    private val urlPath: String? = null
) : FirebaseEvent, FirebaseEventSource {

    private val productBoxItem = productBoxUiModel
    private val amountInfo = productBoxUiModel.amountInfoUiModel
    /**
     * These must stay above salePrice, because Kotlin runs property initializers in declaration
     * order and salePrice reads amountInfo.
     */
    private val productEventInfo = productBoxUiModel.productEventInfo

    override fun sourceName(): String = "item_removed_from_wishlist"
    override fun eventName(): String = "remove_from_wishlist"

    /**
     * A discounted price of exactly -1.0 means there is no discount, so the regular price is used.
     * Example: -1.0 with a regular price of 199.99 gives 199.99, while a discounted price of
     * 149.99 gives 149.99.
     */
    private val salePrice =
        when (amountInfo.discountedPriceValue) {
            -1.0 -> amountInfo.productPriceValue
            else -> amountInfo.discountedPriceValue
        }

    override fun sourceParams(): Map<String, Any?> = mapOf(
            "product_id" to productBoxItem.productId,
            "product_name" to productEventInfo.itemName,
            "image_url" to productBoxItem.imageUrl,
            "campaign_price" to amountInfo.productPriceValue,
            "sale_product_price" to salePrice,
            "currency" to productBoxItem.currencySymbol,
            "optionId" to productBoxItem.optionId,
            "unit_price" to amountInfo.productPriceValue,
            "sub_brand" to productBoxItem.brandName,
        )

    override fun toBundle(): Bundle {

        val eventItem = BundleFactory.createBundle(
            pairs = arrayOf(
                "item_list_id" to productEventInfo.itemListId,
                "id" to productEventInfo.itemId,
                "name" to productEventInfo.itemName
            )
        )

        PlatformHelperDelegate.isMobilePlatform()
        val eventItems =
            BundleFactory.createBundle(
                pairs = arrayOf("price" to productEventInfo.price, "event_action" to "opportune_global")
            )
        eventItems.putAll(eventItem)
        return eventItems
    }
}
