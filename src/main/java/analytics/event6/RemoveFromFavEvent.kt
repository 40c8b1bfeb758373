/*
 * Builds an Adjust event for removing a product from favourites, using fields the caller supplies.
 * Unlike the add event, it also sends the product name. The Double price is turned into text with
 * toString, so 12.5 is sent as "12.5".
 */
package analytics.event6

import analytics.event4.AdjustEvent2

import app.checkout.remote.MultiDelegate

data class RemoveFromFavEvent(
    private val currency: String,
    private val id: String,
    private val title: String,
    private val price: Double,
    private val adjustHelper: MultiDelegate
) : AdjustEvent2 {
    override fun eventToken(): String = adjustHelper.selectCountryHandler().removeFromFavToken()

    override fun getParams(): HashMap<String, String> {
        return hashMapOf(
            "currency" to currency,
            "product_id" to id,
            "product_name" to title,
            "product_price" to price.toString()
        )
    }

    override fun toString(): String =
        "RemoveFromFav(currency=$currency, id=$id, title=$title, price=$price, adjustHelper=$adjustHelper)"
}
