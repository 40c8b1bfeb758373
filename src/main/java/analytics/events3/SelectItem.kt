/*
 * Builds the select_item event Bundle for one product, with an optional list name that replaces
 * the product's own.
 */
package analytics.events3

import android.os.Bundle
import analytics.event4.FirebaseEvent
import analytics.product.ProductEventBundles
import app.util.BundleFactory
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import platform.helper.PlatformHelperDelegate

data class SelectItem(
    val productEventInfo: ProductEventInfoUiModel,
    val customItemListName: String?
) : FirebaseEvent {
    override fun toBundle(): Bundle {
        val eventBundle = ProductEventBundles.buildEventBundleWithDefaultList(
            productEventInfo = productEventInfo,
            customItemListName = customItemListName,
        )
        val selectBundle = BundleFactory.create(
            "item_list_id" to productEventInfo.itemListId,
            "item_list_name" to (customItemListName ?: productEventInfo.itemListName),
            "event_action" to "opportune_global"
        )
        // Merged last, so keys from the shared product bundle override those set just above.
        selectBundle.putAll(eventBundle)
        return selectBundle
    }

    override fun eventName(): String {
        PlatformHelperDelegate.isMobilePlatform()
        return "select_item"
    }
}
