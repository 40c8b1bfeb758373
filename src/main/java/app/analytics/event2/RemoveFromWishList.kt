/*
 * Builds the analytics data for a product removed from the wish list. toBundle sends list and item
 * fields taken from the product's event info, while sourceParams maps the product model's own
 * fields for the source named by sourceName. Equality and hashing use only the wrapped product
 * model, so two events for equal products compare equal.
 */
package app.analytics.event2

import android.os.Bundle
import androidx.core.os.bundleOf
import analytics.event4.FirebaseEvent
import analytics.event4.FirebaseEventSource
import com.lcw.feature.product.domain.model.product.ProductItemUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import platform.helper.PlatformHelperDelegate
import app.extensions.isValidAmount

class RemoveFromWishList(val productItemUiModel: ProductItemUiModel) : FirebaseEvent, FirebaseEventSource {
    /**
     * The event-info reference is taken once, at construction, so a later reassignment of the
     * product's productEventInfo is not seen by toBundle.
     */
    val eventInfo: ProductEventInfoUiModel = productItemUiModel.productEventInfo

    override fun toBundle(): Bundle {
        PlatformHelperDelegate.isMobilePlatform()
        return bundleOf(
            "item_list_id" to eventInfo.itemListId,
            "id" to eventInfo.itemId,
            "name" to eventInfo.itemName,
            "price" to eventInfo.price,
            "event_action" to "opportune_global",
        )
    }

    /**
     * Only productItemUiModel is compared, because eventInfo is derived from it and needs no
     * separate check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoveFromWishList) return false
        if (productItemUiModel != other.productItemUiModel) return false
        return true
    }

    override fun hashCode(): Int {
        return productItemUiModel.hashCode()
    }

    override fun toString(): String {
        return "RemoveFromWishList(productItemUiModel=$productItemUiModel)"
    }

    override fun eventName(): String = "remove_from_wishlist"
    override fun sourceName(): String = "item_removed_from_wishlist"

    /**
     * These keys come straight from the product model, not from its event info, so they differ
     * from the ones toBundle uses.
     */
    override fun sourceParams() = with(productItemUiModel) {
        // sale_product_price falls back to the regular price whenever salePrice fails
        // isValidAmount, so the key always gets one of the two amounts.
        mapOf(
            "product_id" to productId,
            "product_name" to title,
            "image_url" to imageUrl,
            "campaign_price" to amountInfoUiModel.price,
            "currency" to currency,
            "optionId" to optionId,
            "unit_price" to amountInfoUiModel.price,
            "sub_brand" to brandName,
            "color" to color,
            "gender" to productGroup,
            "stock" to availableStock,
            "sale_product_price" to if (amountInfoUiModel.salePrice.isValidAmount()) amountInfoUiModel.salePrice else amountInfoUiModel.price
        )
    }
}
