/*
 * Builds the view-item-list event for a batch of products. The list-level id and name come from
 * the first product, and items holds one bundle per product from ProductEventBundles, in list
 * order. eventName switches to the Firebase VIEW_ITEM_LIST constant on mobile platforms.
 */
package analytics.event

import android.os.Bundle
import analytics.event4.FirebaseEvent
import analytics.product.ProductEventBundles
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import platform.helper.PlatformHelperDelegate

/**
 * @property productList list contains a series of product models
 * @param customItemListName item list name that is wanted to use as "item_list_name"
 */
class ViewItemListEvent(
    private val productList: List<ProductBoxUiModel>,
    val customItemListName: String?
) : FirebaseEvent {

    override fun eventName(): String = if (PlatformHelperDelegate.isMobilePlatform()) FirebaseAnalytics.Event.VIEW_ITEM_LIST else "view_item_list"

    override fun toBundle(): Bundle {
        // For an empty productList this is null, which makes item_list_id null, item_list_name
        // either customItemListName or null, and items an empty list.
        val firstProductInfo =
            productList.firstOrNull()?.productEventInfo
        return bundleOf(
            "item_list_id" to firstProductInfo?.itemListId,
            "item_list_name" to (customItemListName
                ?: firstProductInfo?.itemListName),
            "event_action" to "opportune_global",
            "items" to productList.map { item ->
                ProductEventBundles.buildEventBundleWithDefaultList(
                    productEventInfo = item.productEventInfo,
                    customItemListName = customItemListName,
                )
            }
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewItemListEvent) return false

        // List equality compares element by element in order, so the same products in another
        // order make a different event.
        if (productList != other.productList) return false
        if (customItemListName != other.customItemListName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = productList.hashCode()
        result = 31 * result + (customItemListName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ViewItemList(productList=$productList, customItemListName=$customItemListName)"
}
