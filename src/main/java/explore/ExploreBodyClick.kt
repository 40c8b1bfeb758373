/*
 * Analytics event named explore_the_body, whose bundle holds a single entry: the product SKU under
 * the key product_sku.
 */
package explore

import analytics.event4.FirebaseEvent
import android.os.Bundle
import app.util.BundleFactory
import kotlin.Pair as Pair2

data class ExploreBodyClick(
    val productSku: String
) : FirebaseEvent {
    override fun eventName(): String = "explore_the_body"
    override fun toBundle(): Bundle =
        BundleFactory.bundleOf(Pair2("product_sku", productSku))
}
