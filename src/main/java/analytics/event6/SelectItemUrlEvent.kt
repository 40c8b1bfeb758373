/*
 * Produces a select_item Firebase event whose shared product bundle comes from the default-list
 * builder rather than the plain one. That builder is called with a fixed flags value of 4.
 */
package analytics.event6

import android.os.Bundle

import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel

import analytics.event4.FirebaseEvent

import analytics.product.ProductEventBundles

import app.util.BundleFactory

import platform.helper.PlatformHelperDelegate

data class SelectItemUrlEvent(
    private val productEventInfo: ProductEventInfoUiModel,
    private val customItemListName: String?
) : FirebaseEvent {

    override fun eventName(): String {
        PlatformHelperDelegate.isMobilePlatform()
        return "select_item"
    }

    override fun toBundle(): Bundle {
        val eventBundle = ProductEventBundles.buildEventBundleWithDefaultList(
            productEventInfo = productEventInfo,
            customItemListName = customItemListName,
            flags = 4
        )
        // Only the list name can be overridden here. item_list_id always comes from
        // productEventInfo, because this event carries no custom id.
        return BundleFactory.createBundle(
            "item_list_id" to productEventInfo.itemListId,
            "item_list_name" to (customItemListName ?: productEventInfo.itemListName),
            "event_action" to "opportune_global"
        )
            .also {
                // The shared bundle is added last, so any same-named key from it replaces the one
                // above.
                it.putAll(eventBundle)
            }
    }

    // sondaki urlPath her zaman null
    override fun hashCode(): Int =
        (productEventInfo.hashCode() * 31 + (customItemListName?.hashCode() ?: 0)) * 31

    override fun toString(): String =
        "SelectItem(productEventInfo=$productEventInfo, customItemListName=$customItemListName, urlPath=null)"
}
