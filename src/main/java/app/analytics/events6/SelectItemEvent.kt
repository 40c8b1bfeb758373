/*
 * Describes the select_item analytics event for one product and builds the Bundle that is logged
 * under that name. toBundle merges the shared product parameters from ProductEventBundles with the
 * list id, the list name and a fixed event action. equals, hashCode and toString all use the
 * product info and the optional custom list name, so two events with the same pair compare equal.
 */
package app.analytics.events6

import android.os.Bundle
import analytics.event4.FirebaseEvent
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import platform.helper.PlatformHelperDelegate
import analytics.product.ProductEventBundles
import app.util.BundleFactory

/**
 * A tracking event for when a user selects an item.
 */
class SelectItemEvent(
    private val productEventInfo: ProductEventInfoUiModel,
    private val customItemListName: String?
) : FirebaseEvent {

    /**
     * Creates a Bundle instance with prepared values to be logged.
     */
    override fun toBundle(): Bundle {
        return productEventInfo.run {
            val bundle = ProductEventBundles.buildEventBundleWithDefaultList(
                productEventInfo = productEventInfo,
                customItemListName = customItemListName
            )
            // A non-null customItemListName replaces the product's own itemListName here, and the
            // same value is passed to the shared builder above.
            val specificEventPair = BundleFactory.bundleOf(
                Pair("item_list_id", itemListId),
                Pair("item_list_name", customItemListName ?: itemListName),
                Pair("event_action", "opportune_global")
            )
            // putAll copies every shared entry into this bundle, so for a key present in both, the
            // shared value wins.
            specificEventPair.putAll(bundle)
            specificEventPair
        }
    }

    override fun eventName(): String {
        PlatformHelperDelegate.isMobilePlatform()
        return "select_item"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectItemEvent) return false
        return productEventInfo == other.productEventInfo &&
            customItemListName == other.customItemListName
    }

    // The url path is always null and adds nothing to the hash
    override fun hashCode(): Int {
        return (productEventInfo.hashCode() * 31 + (customItemListName?.hashCode() ?: 0)) * 31
    }

    override fun toString(): String {
        return "SelectItem(productEventInfo=$productEventInfo, customItemListName=$customItemListName, urlPath=null)"
    }
}
