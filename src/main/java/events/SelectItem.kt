/*
 * Describes the select-item Firebase event. customItemListName, which defaults to "QuickLook",
 * becomes item_list_name and is also passed to the default list bundle builder, whose keys then
 * overwrite the three set here.
 */
package events

import android.os.Bundle
import androidx.core.os.bundleOf
import analytics.product.ProductEventBundles
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import analytics.event4.FirebaseEvent
import platform.helper.PlatformHelperDelegate

data class SelectItem(
    val productEventInfo: ProductEventInfoUiModel,
    val customItemListName: String = "QuickLook",
    val urlPath: String? = null,
) : FirebaseEvent {

    override fun eventName(): String {
            // the platform check does not change the name
            PlatformHelperDelegate.isMobilePlatform()
            // The name is always "select_item". The platform call before it has no effect on the
            // result.
            return "select_item"
        }

    override fun toBundle(): Bundle {
        val eventBundleWithDefaultList: Bundle = ProductEventBundles.buildEventBundleWithDefaultList(productEventInfo, customItemListName)
        // The default list bundle is merged last, so on any shared key, such as item_list_id, its
        // value replaces the one set here.
        return bundleOf(
            "item_list_id" to productEventInfo.itemListId,
            "item_list_name" to customItemListName,
            "event_action" to "opportune_global",
        ).apply { putAll(eventBundleWithDefaultList) }
    }
}
