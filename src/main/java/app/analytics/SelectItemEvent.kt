/*
 * Builds the Firebase select-item analytics event for a product. Its bundle starts with fixed list
 * and action keys, then adds the product bundle from ProductEventBundles, which also receives the
 * optional custom list name.
 */
package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import android.os.Bundle
import androidx.core.os.bundleOf
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import analytics.event4.FirebaseEvent
import analytics.product.ProductEventBundles

data class SelectItemEvent(
    val productEventInfo: ProductEventInfoUiModel,
    val customItemListName: String? = null,
) : FirebaseEvent {
    override fun eventName(): String = FirebaseAnalytics.Event.SELECT_ITEM
    override fun toBundle(): Bundle =
        bundleOf(
            "item_list_id" to productEventInfo.itemListId,
            "item_list_name" to productEventInfo.itemListName,
            "event_action" to "opportune_global",
        ).apply {
            // putAll runs after bundleOf, so any same-named keys in the product bundle replace the
            // three values set above.
            putAll(
                ProductEventBundles.buildEventBundleWithDefaultList(
                    productEventInfo = productEventInfo,
                    customItemListName,
                ),
            )
        }

    override fun toString(): String =
        "SelectItem(productEventInfo=$productEventInfo, customItemListName=$customItemListName)"
}
