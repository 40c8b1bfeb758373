/*
 * Builds the remove-from-cart analytics event from a cart item's UI model and serves as both a
 * Firebase event and an event source. eventName delegates to sourceName, so both always report the
 * same name. sourceParams exposes only the product id as text.
 */
package analytics.event2

import android.os.Bundle
import analytics.event4.FirebaseEvent
import analytics.event4.FirebaseEventSource
import analytics.product.ProductEventBundles
import app.util.createBundle
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel

data class RemoveFromCart(
    private val cartItem: ShoppingCartItemUiModel,
    private val quantity: Int,
    private val currency: String,
    private val buttonRemovedFrom: String?,
    private val source: String
) : FirebaseEvent, FirebaseEventSource {

    override fun eventName(): String {
        return sourceName()
    }

    override fun sourceName(): String {
        return "remove_from_cart"
    }

    override fun sourceParams(): Map<String, String> {
        return mapOf("product_id" to cartItem.productId.toString())
    }

    /**
     * Value uses the removed quantity: an amount of 25.0 with quantity 3 gives 75.0.
     */
    override fun toBundle(): Bundle? {
        // The price read is discountedPriceValue, so the reported value reflects the discounted
        // amount, not a list price.
        return createBundle(
            "currency" to currency
            , "value" to (cartItem.amountInfoUiModel.discountedPriceValue * quantity)
            , "items" to ProductEventBundles.buildEventBundleWithDefaultList(cartItem.productEventInfoUiModel)
            , "label" to buttonRemovedFrom
            , "action" to source
        )
    }
}
