/*
 * Reports a product being selected from a list as a Firebase event. It has no second-source
 * parameters. An optional custom list name replaces the product's own list name both at the top
 * level and in the shared product bundle.
 */
package analytics.event3

import android.os.Bundle
import analytics.event4.FirebaseEvent
import analytics.product.ProductEventBundles
import app.util.bundleWithFactory
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import platform.helper.PlatformHelperDelegate

data class SelectItemEvent internal constructor(
    private val productEventInfo: ProductEventInfoUiModel,
    private val customItemListName: String? = null
) : FirebaseEvent {
    override fun eventName(): String {
            PlatformHelperDelegate.isMobilePlatform()
            return "select_item"
        }

    /**
     * With customItemListName "search", item_list_name is "search". When it is null, it falls back
     * to productEventInfo.itemListName. The shared bundle is merged last, so it wins on any
     * duplicate key.
     */
    override fun toBundle(): Bundle {
        val eventBundle = ProductEventBundles.buildEventBundle(productEventInfo, customItemListName)
        return bundleWithFactory(
            "item_list_id" to productEventInfo.itemListId,
            "item_list_name" to (customItemListName ?: productEventInfo.itemListName),
            "event_action" to "opportune_global"
        ).apply {
            putAll(eventBundle)
        }
    }

    /**
     * Replaces the data-class toString to drop the Event suffix.
     */
    override fun toString(): String =
        "SelectItem(productEventInfo=$productEventInfo, customItemListName=$customItemListName)"
}
