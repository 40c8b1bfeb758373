/*
 * Builds the select_item analytics event for one product. toBundle puts the list id, the list name
 * and the action at the top level, then merges in the per-item parameters built by
 * ProductEventBundles. Equality and hashing use only the event info.
 */
package app.analytics.event2

import android.os.Bundle
import androidx.core.os.bundleOf
import analytics.event4.FirebaseEvent
import analytics.product.ProductEventBundles
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import platform.helper.PlatformHelperDelegate

class SelectItem(
    private val productEventInfo: ProductEventInfoUiModel
) : FirebaseEvent {

    override fun toBundle(): Bundle {

        val eventItemBundle = ProductEventBundles.buildEventBundle(productEventInfo, null)

        // putAll runs last, so any key the item bundle shares with these three replaces the value
        // set here.
        return bundleOf(
            "item_list_id" to productEventInfo.itemListId,
            "item_list_name" to productEventInfo.itemListName,
            "event_action" to "opportune_global"
        ).apply { putAll(eventItemBundle) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass, unlike an is check, also rejects subclasses of SelectItem.
        if (javaClass != other?.javaClass) return false
        other as SelectItem
        if (productEventInfo != other.productEventInfo) return false
        return true
    }

    override fun hashCode(): Int {
        var result = productEventInfo.hashCode()
        result = 31 * result
        return result
    }

    override fun toString(): String {
        return "SelectItem(productEventInfo=$productEventInfo, customItemListName=null)"
    }

    override fun eventName(): String {
            PlatformHelperDelegate.isMobilePlatform()
            return "select_item"
        }
}
