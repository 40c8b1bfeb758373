/*
 * Builds the select_item analytics event for one product in the QuickLook list, joining the shared
 * product bundle with list identification keys.
 */
package app.analytics.events

import analytics.event4.FirebaseEvent
import android.os.Bundle
import app.util.BundleFactory
import analytics.product.ProductEventBundles
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import platform.helper.PlatformHelperDelegate

class SelectItemEvent(
    val productEventInfo: ProductEventInfoUiModel
) : FirebaseEvent {

    override fun eventName(): String {
            PlatformHelperDelegate.isMobilePlatform()
            return "select_item"
        }

    override fun toBundle(): Bundle {
        val bundle = ProductEventBundles.buildEventBundleWithDefaultList(
            productEventInfo = productEventInfo,
            customItemListName = "QuickLook"
        )
        // The list keys are created first and putAll runs afterwards, so any same-named key in the
        // product bundle overwrites them; both places fix the list name to QuickLook.
        return BundleFactory.create(
            Pair("item_list_id", productEventInfo.itemListId),
            Pair("item_list_name", "QuickLook"),
            Pair("event_action", "opportune_global")
        ).apply { putAll(bundle) }
    }

    /**
     * Equality depends only on productEventInfo because the list name is constant, so two events
     * for the same product compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectItemEvent) return false
        return productEventInfo == other.productEventInfo
    }

    // -990461428 is "QuickLook".hashCode(); the absent URL path adds nothing.
    override fun hashCode(): Int = (productEventInfo.hashCode() * 31 - 990461428) * 31

    override fun toString(): String =
        "SelectItem(productEventInfo=$productEventInfo, customItemListName=QuickLook, urlPath=null)"
}
