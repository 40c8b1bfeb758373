/*
 * Analytics event named not_found_body_size, whose bundle holds the size-info SKU under the
 * size_info_product_sku key that the found event also uses.
 */
package explore

import analytics.event4.FirebaseEvent
import android.os.Bundle
import app.util.BundleFactory
import kotlin.Pair as Pair2

data class ExploreBodySizeNotFound(
    val sizeInfoSku: String
) : FirebaseEvent {
    override fun eventName(): String = "not_found_body_size"
    override fun toBundle(): Bundle =
        BundleFactory.bundleOf(Pair2("size_info_product_sku", sizeInfoSku))
}
