/*
 * Builds an Adjust event for adding a product to favourites. The token comes from what
 * selectCountryHandler() returns on the injected helper, and the params send currency, product id
 * and price exactly as the caller gave them.
 */
package analytics.event6

import analytics.event4.AdjustEvent2

import app.checkout.remote.MultiDelegate

data class AddToFavEvent(
    private val currency: String,
    private val id: String,
    private val price: String,
    private val adjustHelper: MultiDelegate
) : AdjustEvent2 {
    override fun eventToken(): String = adjustHelper.selectCountryHandler().addToFavToken()

    override fun getParams(): HashMap<String, String> {
        return hashMapOf(
            "currency" to currency,
            "product_id" to id,
            "product_price" to price
        )
    }

    override fun toString(): String =
        "AddToFav(currency=$currency, id=$id, price=$price, adjustHelper=$adjustHelper)"
}
