/*
 * Builds the analytics payload for selecting a product. toBundle takes the shared item bundle,
 * built with the same flags 4 as the wish-list event, and merges it into a new bundle holding list
 * id, list name and a fixed event action. eventName returns the fixed name.
 */
package analytics.event7

import android.os.Bundle
import analytics.event4.FirebaseEvent
import analytics.product.ProductEventBundles
import app.util.BundleFactory
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import platform.helper.PlatformHelperDelegate

data class SelectItemFirebase(
    private val productEventInfo: ProductEventInfoUiModel,
    private val customItemListName: String?
): FirebaseEvent {
    override fun toBundle(): Bundle {
        val bundle = ProductEventBundles.buildEventBundleWithDefaultList(
            productEventInfo = productEventInfo,
            customItemListName = customItemListName,
            flags = 4
        )

        // The list name prefers customItemListName, so "Sale" wins over the product's own
        // itemListName, and only a null custom name falls back to it.
        return BundleFactory.createBundle(
            Pair(
                "item_list_id",
                productEventInfo.itemListId
            ),
            Pair(
                "item_list_name",
                customItemListName ?: productEventInfo.itemListName
            ),
            Pair(
                "event_action",
                "opportune_global"
            )
        ).apply {
            putAll(bundle)
        }
    }

    override fun eventName(): String {
        // the platform check does not change the event name
        PlatformHelperDelegate.isMobilePlatform()
        return "select_item"
    }
}
