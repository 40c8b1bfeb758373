/*
 * Describes one add-to-wishlist action for three consumers at once: a Firebase bundle, an Adjust
 * event with a token and string parameters, and a product object converted from the detail model.
 * The optional custom list name takes precedence over the product's own list name in both the item
 * bundle and the top-level "item_list_name", so the two agree. The currency code feeds both the
 * Adjust parameters and the converted product.
 */
package analytics.productevent

import android.os.Bundle
import analytics.event.AdjustEvent
import analytics.event4.FirebaseEvent
import analytics.event4.FirebaseEventSource
import analytics.product.ProductEventBundles
import app.checkout.remote.MultiDelegate
import app.util.BundleFactory
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import com.pelteno.insider.InsiderProduct
import insider.toInsiderProduct
import platform.helper.PlatformHelperDelegate

data class AddToWishListAdjustEvent(
    private val productEventInfo: ProductEventInfoUiModel,
    private val productDetailUiModel: ProductDetailUiModel,
    val optionId: String,
    private val customItemListName: String? = null,
    private val currencyCode: String,
    private val adjustHelper: MultiDelegate
) : FirebaseEvent, AdjustEvent, FirebaseEventSource {

    override fun eventName(): String =
        "item_added_to_wishlist"
    override val eventAction: String
        get() {
            PlatformHelperDelegate.isMobilePlatform()
            return "add_to_wishlist"
        }

    override fun toBundle(): Bundle {
        val eventItem =
            ProductEventBundles.buildEventBundle(productEventInfo, productEventCustomListName = customItemListName)

        val itemList = arrayListOf(eventItem)

        // Example: a custom name "Search" wins over the product's "Home"; with null, the product's
        // name is sent.
        val listName = customItemListName ?: productEventInfo.itemListName

        PlatformHelperDelegate.isMobilePlatform()
        val eventItems = BundleFactory.createBundle(
            pairs = arrayOf(
                "item_list_id" to productEventInfo.itemListId,
                "item_list_name" to listName,
                "value" to productEventInfo.price,
                "event_action" to "opportune_global",
                "items" to itemList
            )
        )
        return eventItems
    }

    /**
     * Read on each access, so it comes from whatever country handler the MultiDelegate returns at
     * that moment.
     */
    override val adjustEventToken: String
        get() = adjustHelper.countryHandler().eventToken

    override val params: HashMap<String, String>
        get() {
            return HashMap<String, String>().apply {
                put("currency", currencyCode)
                // The variant, not the item id, is sent as product_id here; a null price is sent
                // as the text "null".
                put("product_id", productEventInfo.itemVariant)
                put("product_price", productEventInfo.price.toString())
            }
        }

    override fun toInsiderProduct(): InsiderProduct {
        return productDetailUiModel.toInsiderProduct(optionId, currencyCode)
    }
}
