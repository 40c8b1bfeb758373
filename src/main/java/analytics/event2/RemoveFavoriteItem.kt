/*
 * Reports removing an item from the wishlist in two forms at once: a Firebase bundle with list and
 * item fields, and an AdjustEvent2 with string parameters and a token. The token is fetched again
 * on every eventToken call through the injected helper's country handler.
 */
package analytics.event2

import android.os.Bundle
import adjust.AdjustHelper
import analytics.event4.AdjustEvent2
import analytics.event4.FirebaseEvent
import app.util.createBundle

data class RemoveFavoriteItem(
    val itemId: String,
    val itemName: String,
    val itemCategory: String,
    val currencyCode: String,
    val price: Double,
    val modelCode: String,
    private val adjustHelper: AdjustHelper
) : FirebaseEvent, AdjustEvent2 {

    override fun eventName(): String {
        return "remove_from_wishlist"
    }

    override fun getParams(): HashMap<String, String> {

        return hashMapOf<String, String>().apply {
            put("currency", currencyCode)
            put("product_id", modelCode)
            put("product_name", itemName)
            // Price becomes text through Double.toString, so 12.5 gives "12.5" and 20.0 gives
            // "20.0", not "20".
            put("product_price", price.toString())
        }

    }

    override fun toBundle(): Bundle? {
        // itemId is sent twice, as item_list_id and as the single item's item_id, while
        // event_action is always the fixed string opportune_global.
        return createBundle(
            "item_list_id" to itemId,
            "event_action" to "opportune_global",
            "items" to arrayListOf(
                createBundle(
                    "item_id" to itemId
                    , "item_name" to itemName
                    , "item_category" to itemCategory
                )
            )
        )
    }

    override fun eventToken(): String {
        return adjustHelper.selectCountryHandler().removeFromFavToken()
    }
}
