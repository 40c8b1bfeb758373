/*
 * Builds the select-item bundle for one product by setting the list fields first and then merging
 * the product's own event bundle over them.
 */
package analytics.event2

import analytics.event4.FirebaseEvent
import analytics.product.ProductEventBundles
import android.os.Bundle
import app.util.buildBundle
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import platform.helper.PlatformHelperDelegate

data class SelectItem(
    val productEventInfo: ProductEventInfoUiModel,
    val customItemListName: String?
) : FirebaseEvent {
    override fun toBundle(): Bundle {
        val eventBundle = ProductEventBundles.buildEventBundleWithDefaultList(productEventInfo, customItemListName)
        // The putAll runs last, so a product-bundle key that matches item_list_id, item_list_name
        // or event_action replaces the value set here.
        return buildBundle(
            "item_list_id" to productEventInfo.itemListId,
            "item_list_name" to (customItemListName?: productEventInfo.itemListName),
            "event_action" to "opportune_global"
        ).apply { putAll(eventBundle) }
    }
    override fun eventName(): String {
        PlatformHelperDelegate.isMobilePlatform()
        return "select_item"
    }
}
