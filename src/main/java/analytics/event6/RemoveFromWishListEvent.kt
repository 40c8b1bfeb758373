/*
 * Reports the removal of a product box from the wishlist through three channels: a Firebase
 * remove_from_wishlist bundle, an Adjust event with a token and string params, and a source event
 * named item_removed_from_wishlist. All three read the same ProductBoxUiModel through aliases
 * taken at construction, so they share its price info and product event info.
 */
package analytics.event6

import android.os.Bundle

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

import analytics.event4.AdjustEvent2

import analytics.event4.FirebaseEvent

import analytics.event4.FirebaseEventSource

import app.checkout.remote.MultiDelegate

import app.util.BundleFactory

import platform.helper.PlatformHelperDelegate

/**
 * Removes an item from the wishlist
 * */
data class RemoveFromWishListEvent(
    private val productBoxUiModel: ProductBoxUiModel,
    private val adjustHelper: MultiDelegate,
    private val currency: String?
) : FirebaseEvent,
    AdjustEvent2,
    FirebaseEventSource {

    /**
     * These aliases and salePrice are set during construction, in declaration order, before any
     * override can be called.
     */
    private val boxModel = productBoxUiModel
    private val amountInfo = boxModel.amountInfoUiModel
    private val productEventInfo = boxModel.productEventInfo

    override fun eventName() = "remove_from_wishlist"

    override fun toBundle(): Bundle {
        PlatformHelperDelegate.isMobilePlatform()
        return BundleFactory.createBundle(
            "item_list_id" to productEventInfo.itemListId,
            "id" to productEventInfo.itemId,
            "name" to productEventInfo.itemName,
            "price" to productEventInfo.price,
            "event_action" to "opportune_global"
        )
    }

    override fun eventToken(): String = adjustHelper.selectCountryHandler().removeFromFavToken()

    override fun sourceParams(): Map<String, Any?> = mapOf(
        "product_id" to boxModel.productId,
        "product_name" to productEventInfo.itemName,
        "image_url" to boxModel.imageUrl,
        "campaign_price" to amountInfo.productPriceValue,
        "sale_product_price" to salePrice,
        "currency" to boxModel.currencySymbol,
        "optionId" to boxModel.optionId,
        "unit_price" to amountInfo.productPriceValue,
        "sub_brand" to boxModel.brandName
    )

    /**
     * Uses productPriceValue when discountedPriceValue is exactly -1.0, and the discounted value
     * otherwise. For example, 199.9 with -1.0 gives 199.9, while 199.9 with 149.9 gives 149.9.
     */
    private val salePrice: Double =
        if (amountInfo.discountedPriceValue == -1.0) amountInfo.productPriceValue
        else amountInfo.discountedPriceValue

    override fun sourceName(): String = "item_removed_from_wishlist"

    /**
     * A null currency becomes the text "null". product_id here is the item variant, while the
     * Firebase bundle sends itemId.
     */
    override fun getParams() = hashMapOf(
        "currency" to currency.toString(),
        "product_id" to productEventInfo.itemVariant,
        "product_name" to productEventInfo.itemName,
        "product_price" to productEventInfo.price.toString()
    )

    // adjustHelper ile currency arasında her zaman null olan urlPath yer alır
    override fun hashCode(): Int =
        (productBoxUiModel.hashCode() * 31 + adjustHelper.hashCode()) * 961 + (currency?.hashCode() ?: 0)

    override fun toString(): String =
        "RemoveFromWishList(productBoxUiModel=$productBoxUiModel, adjustHelper=$adjustHelper, urlPath=null, currency=$currency)"
}
