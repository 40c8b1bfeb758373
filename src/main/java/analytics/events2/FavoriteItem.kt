/*
 * Describes a favorited product for AdjustEvent2 reporting. Its params send the currency, the
 * model code as product_id and the price as text.
 */
package analytics.events2

import analytics.event4.AdjustEvent2
import app.checkout.remote.MultiDelegate

data class FavoriteItemEvent(
    val itemId: String,
    val itemName: String,
    val itemCategory: String,
    val currencyCode: String,
    val modelCode: String,
    val price: Double,
    val adjustHelper: MultiDelegate
) : AdjustEvent2 {
    /**
     * The country handler is looked up through adjustHelper on each call rather than stored in a
     * field.
     */
    override fun eventToken(): String {
        return adjustHelper.selectCountryHandler().favoriteToken()
    }

    override fun getParams(): HashMap<String, String> {
        return hashMapOf(
            "currency" to currencyCode,
            "product_id" to modelCode,
            "product_price" to price.toString()
        )
    }
}
