/*
 * Describes a product detail view as an AdjustEvent. It takes the product-view token from the
 * country handler and sends currency, product id and price as strings.
 */
package analytics.productevent

import analytics.event.AdjustEvent
import app.checkout.remote.MultiDelegate

data class AdjustProductDetailViewEvent(val currencyCode:String, val productId:String , val price:Double? , val adjustHelper: MultiDelegate): AdjustEvent {

    override val adjustEventToken: String
        get() = adjustHelper.countryHandler().productViewToken

    override val params: HashMap<String, String>
        get() {
            return HashMap<String, String>().apply {
                put("currency", currencyCode)
                put("product_id", productId)
                // A null price is sent as the text "null".
                put("price", price.toString())
            }
        }

}
