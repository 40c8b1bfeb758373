/*
 * Reports a product removed from the wishlist, sending optionId under the product_id key.
 */
package analytics.event2

import analytics.event4.FirebaseEventSource

data class RemoveFromWishList(
    val optionId: String
) : FirebaseEventSource {
    override fun sourceParams() = mapOf("product_id" to optionId)
    override fun sourceName() = "item_removed_from_wishlist"
}
