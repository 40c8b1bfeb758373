/*
 * Analytics event named click_find_body_size, whose bundle holds a single entry: the size-info SKU
 * under the key size_info_product_sku.
 */
package explore

import analytics.event4.FirebaseEvent
import android.os.Bundle
import app.util.BundleFactory
import kotlin.Pair as Pair2

data class ExploreBodySize(
    val sizeInfoSku: String
) : FirebaseEvent {
    override fun eventName(): String = "click_find_body_size"
    override fun toBundle(): Bundle =
        BundleFactory.bundleOf(Pair2("size_info_product_sku", sizeInfoSku))
}
