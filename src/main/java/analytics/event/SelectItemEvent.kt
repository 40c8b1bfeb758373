/*
 * Builds the select-item analytics event for one product. eventName uses the Firebase SELECT_ITEM
 * constant on mobile platforms and a literal otherwise. toBundle wraps a single product bundle
 * from ProductEventBundles in an items list next to the list-level fields. Equality and hashing
 * follow the product info and the custom list name.
 */
package analytics.event

import android.os.Bundle
import analytics.event4.FirebaseEvent
import analytics.product.ProductEventBundles
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import platform.helper.PlatformHelperDelegate

/**
 *
 * @property productEventInfo information about the product
 * @property customItemListName item list name that is wanted to use as "item_list_name"
 */
class SelectItemEvent(
    private val productEventInfo: ProductEventInfoUiModel,
    val customItemListName: String?
) : FirebaseEvent {

    override fun eventName(): String = if (PlatformHelperDelegate.isMobilePlatform()) FirebaseAnalytics.Event.SELECT_ITEM else "select_item"

    /**
     * item_list_name prefers customItemListName and falls back to the product's own list name. The
     * same override is passed down to the item bundle, and items is always a one-element list.
     */
    override fun toBundle(): Bundle = bundleOf(
        "item_list_id" to productEventInfo.itemListId,
        "item_list_name" to (customItemListName ?: productEventInfo.itemListName),
        "event_action" to "opportune_global",
        "items" to arrayListOf(
            ProductEventBundles.buildEventBundleWithDefaultList(
                productEventInfo = productEventInfo,
                customItemListName = customItemListName,
            )
        )
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectItemEvent) return false

        if (productEventInfo != other.productEventInfo) return false
        if (customItemListName != other.customItemListName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = productEventInfo.hashCode()
        // A null name adds 0.
        result = 31 * result + (customItemListName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "SelectItem(productEventInfo=$productEventInfo, customItemListName=$customItemListName)"
}
