/*
 * Analytics event named found_body_size, whose bundle holds the size-info SKU under the same key
 * that click_find_body_size uses.
 */
package explore

import analytics.event4.FirebaseEvent
import android.os.Bundle
import app.util.BundleFactory
import kotlin.Pair as Pair2

data class ExploreBodySizeFound(
    val sizeInfoSku: String
) : FirebaseEvent {
    override fun eventName(): String = "found_body_size"
    override fun toBundle(): Bundle =
        BundleFactory.bundleOf(Pair2("size_info_product_sku", sizeInfoSku))
}
