/*
 * Reports removing an item from the wishlist in two ways: as the Firebase event
 * remove_from_wishlist with a Bundle, and as a token event with string params. The token comes
 * from whichever country handler the injected MultiDelegate selects when eventToken is called.
 */
package analytics.events2

import android.os.Bundle
import app.checkout.remote.MultiDelegate
import analytics.event4.AdjustEvent2
import analytics.event4.FirebaseEvent
import app.util.BundleFactory

data class RemoveFavoriteItemEvent(
    val itemId: String,
    val itemName: String,
    val itemCategory: String,
    val currency: String?,
    val modelCode: String,
    val price: Double,
    val adjustHelper: MultiDelegate
) : FirebaseEvent, AdjustEvent2 {

    override fun eventName(): String = "remove_from_wishlist"

    override fun eventToken(): String = adjustHelper.selectCountryHandler().pageUrl()

    override fun getParams(): HashMap<String, String> = hashMapOf(
        "currency" to currency.toString(),
        "product_id" to modelCode,
        "product_name" to itemName,
        "product_price" to price.toString()
    )

    override fun toBundle(): Bundle {
        // The item's fields go into a one-element list of Bundles under "items", while itemId also
        // fills the outer item_list_id.
        val items = arrayListOf(
            BundleFactory.bundleOf(
                "item_id" to this@RemoveFavoriteItemEvent.itemId,
                "item_name" to this@RemoveFavoriteItemEvent.itemName,
                "item_category" to this@RemoveFavoriteItemEvent.itemCategory,
            )
        )
        return BundleFactory.bundleOf(
            "item_list_id" to this.itemId,
            "event_action" to "opportune_global",
            "items" to items,
        )
    }
}
