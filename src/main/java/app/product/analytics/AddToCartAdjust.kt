/*
 * Carries add-to-cart data for Adjust. The token is read from the helper's country handler on each
 * call, and the price is sent as its string form, so 12.5 becomes "12.5".
 */
package app.product.analytics

import adjust.AdjustHelper
import analytics.event4.AdjustEvent2 as AdjustEvent
import java.util.HashMap

data class AddToCartAdjust(
    private val currency: String,
    val id: String,
    val title: String,
    private val price: Double,
    private val adjustHelper: AdjustHelper,
) : AdjustEvent {

  override fun eventToken(): String = adjustHelper.selectCountryHandler().addToCartToken

  override fun getParams(): HashMap<String, Any?> = hashMapOf(
        "currency" to currency,
        "product_id" to id,
        "product_name" to title,
        "product_price" to price.toString()
    )
}
