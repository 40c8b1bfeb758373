/*
 * Describes one wishlist removal for three analytics channels at once. Firebase gets a bundle
 * under "remove_from_wishlist", Adjust gets an event with a token and string params, and a third
 * source is named "item_removed_from_wishlist" and carries the option id as the product id. The
 * price, the name and the ids come from the product event info.
 */
package analytics.productevent

import android.os.Bundle
import analytics.event4.AdjustEvent2
import analytics.event4.FirebaseEvent
import analytics.event4.FirebaseEventSource
import app.checkout.remote.MultiDelegate
import app.util.BundleFactory
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import platform.helper.PlatformHelperDelegate

data class RemoveFromWishList(
    private val productEventInfo: ProductEventInfoUiModel,
    private val urlPath: String? = null,
    private val productDetailUiModel: ProductDetailUiModel?,
    private val optionId: String?,
    private val title: String?,
    private val currency: String?,
    private val adjustHelper: MultiDelegate,
) : FirebaseEvent, AdjustEvent2, FirebaseEventSource {
    override fun eventName() = "remove_from_wishlist"

    override fun sourceName(): String = "item_removed_from_wishlist"

    /**
     * The token is looked up again through adjustHelper.selectCountryHandler() on every call and
     * is never stored.
     */
    override fun eventToken(): String = adjustHelper.selectCountryHandler().getId()

    /**
     * Every value is a string, so a null currency becomes "null" and the price is turned into
     * text.
     */
    override fun getParams() = hashMapOf(
        "currency" to currency.toString(),
        "product_id" to productEventInfo.itemVariant,
        "product_name" to productEventInfo.itemName,
        "product_price" to productEventInfo.price.toString(),
    )

    /**
     * These source params carry the optionId field rather than the event info's item variant that
     * the Adjust params use, and a null id stays null.
     */
    override fun sourceParams(): Map<String, String?> {
        return mapOf("product_id" to optionId)
    }

    override fun toBundle(): Bundle {

        return BundleFactory.createBundle(
            Pair("item_list_id", productEventInfo.itemListId),
            Pair("id", productEventInfo.itemId),
            Pair("name", productEventInfo.itemName),
            Pair(
                "price", run {
                    // the platform check runs, but the price always comes from the event info
                    PlatformHelperDelegate.isMobilePlatform()
                    productEventInfo.price
                }
            ),
            Pair("event_action", "opportune_global"),
        )
    }
}
