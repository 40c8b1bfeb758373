/*
 * Describes an add-to-cart action as an AdjustEvent. The event token is looked up from the
 * MultiDelegate's country handler, and the product fields are turned into string parameters.
 */
package analytics.productevent

import analytics.event.AdjustEvent
import app.checkout.remote.MultiDelegate

data class AddToCartAdjustEvent(
    val currency: String,
    private val id: String,
    val title: String,
    val listName: String,
    val price: Double?,
    private val adjustHelper: MultiDelegate
) :
    AdjustEvent {

    override val adjustEventToken: String
        get() = adjustHelper.countryHandler().cartToken

    override val params: HashMap<String, String>
        get() {
            // Built fresh on every read.
            return HashMap<String, String>().apply {
                put("currency", currency)
                put("product_id", id)
                put("product_name", title)
                // A null price is sent as the text "null".
                put("product_price", price.toString())
            }
        }
}
