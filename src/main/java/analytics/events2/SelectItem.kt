/*
 * Reports picking a product as the Firebase event select_item. Its Bundle starts with the list id,
 * the list name and event_action, then merges in the product bundle that ProductEventBundles
 * builds.
 */
package analytics.events2

import android.os.Bundle
import analytics.event4.FirebaseEvent
import app.util.BundleFactory
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import platform.helper.PlatformHelperDelegate
import analytics.product.ProductEventBundles

data class SelectItem(
    val productEventInfo: ProductEventInfoUiModel,
    val customItemListName: String?
) : FirebaseEvent {

    override fun eventName(): String {
        return if (PlatformHelperDelegate.isMobilePlatform()) "select_item"
        else "select_item"
    }

    override fun toBundle(): Bundle {
        val infoBundle =
            ProductEventBundles.buildEventBundleWithDefaultList(productEventInfo, customItemListName)
        val bundle = BundleFactory.bundleOf(
            "item_list_id" to productEventInfo.itemListId,
            "item_list_name" to (customItemListName ?: productEventInfo.itemListName),
            "event_action" to "opportune_global"
        )
        // putAll overwrites keys that already exist, so an item_list_id or item_list_name inside
        // infoBundle replaces the value set above.
        bundle.putAll(infoBundle)
        return bundle
    }

    // urlPath is always null and hashes as 0.
    override fun hashCode(): Int =
        (productEventInfo.hashCode() * 31 + (customItemListName?.hashCode() ?: 0)) * 31

    override fun toString(): String =
        "SelectItem(productEventInfo=$productEventInfo, customItemListName=$customItemListName, urlPath=null)"
}
