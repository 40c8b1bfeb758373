/*
 * Describes the analytics event for removing a product from the wishlist, built from a product box
 * model. The source parameter map reads the box, its amount info and the derived sale price, while
 * the Firebase bundle reads only the product's event info. The sub-models are read once at
 * construction and kept in private fields.
 */
package app.analytics.events3

import analytics.event4.FirebaseEvent
import analytics.event4.FirebaseEventSource
import android.os.Bundle
import app.codec2.DoubleParser
import app.util.BundleFactory
import com.lcw.feature.product.domain.model.product.AmountInfoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import platform.helper.PlatformHelperDelegate

data class RemoveFromWishListEvent(val productBoxUiModel: ProductBoxUiModel) : FirebaseEvent, FirebaseEventSource {

    /**
     * These shortcuts are taken once when the event is built, so sourceParams and toBundle read
     * the same sub-models on every call.
     */
    private val productBox: ProductBoxUiModel = productBoxUiModel
    private val amountInfo: AmountInfoUiModel = productBoxUiModel.amountInfoUiModel
    private val productEventInfo: ProductEventInfoUiModel = productBoxUiModel.productEventInfo
    /**
     * Picks the discounted price when DoubleParser.isValidNumber accepts it and otherwise the
     * regular product price, e.g. discounted 79.9 accepted gives 79.9, rejected gives
     * productPriceValue.
     */
    private val salePrice: Double = if (DoubleParser.isValidNumber(amountInfo.discountedPriceValue)) amountInfo.discountedPriceValue else amountInfo.productPriceValue

    override fun eventName() = "remove_from_wishlist"

    override fun sourceName() = "item_removed_from_wishlist"

    /**
     * campaign_price and unit_price both carry productPriceValue; only sale_product_price reflects
     * the discount choice above.
     */
    override fun sourceParams(): Map<String, Any?> = mapOf(
            "product_id" to productBox.productId,
            "product_name" to productBox.title,
            "image_url" to productBox.imageUrl,
            "campaign_price" to amountInfo.productPriceValue,
            "sale_product_price" to salePrice,
            "currency" to productBox.currencySymbol,
            "optionId" to productBox.optionId,
            "unit_price" to amountInfo.productPriceValue,
            "sub_brand" to productBox.brandName)

    /**
     * Draws list id, item id, name and price from productEventInfo, not from the box fields used
     * by sourceParams.
     */
    override fun toBundle(): Bundle {
        val eventInfo = productEventInfo
        PlatformHelperDelegate.isMobilePlatform()
        return BundleFactory.createBundle(
            "item_list_id" to eventInfo.itemListId,
            "id" to eventInfo.itemId,
            "name" to eventInfo.itemName,
            "price" to eventInfo.price,
            "event_action" to "opportune_global"
        )
    }
}
