/*
 * Builds the view_item_list analytics event for a shown product list. Each element becomes an item
 * bundle, and the list id and name come from the last element unless a custom name is given.
 * productCount is sent as value and is separate from the list's size. Equality and hashing cover
 * all three constructor values.
 */
package app.analytics.event2

import android.os.Bundle
import androidx.core.os.bundleOf
import analytics.event4.FirebaseEvent
import analytics.product.toItemBundle
import com.lcw.feature.product.domain.model.product.ProductItemUiModel
import platform.helper.PlatformHelperDelegate

class ViewItemList(
        private val productList: ArrayList<*>,
        private val productCount: Int?,
        private val customItemListName: String?,
) : FirebaseEvent {

    override fun toBundle(): Bundle {
        // Every element must be a ProductItemUiModel, because any other element makes this cast
        // throw ClassCastException.
        val itemsBundle = productList.map {
            (it as ProductItemUiModel).productEventInfo.toItemBundle(customItemListName)
        }

        // On an empty list, lastOrNull gives null and the nullable cast lets the id become null
        // rather than throw.
        val itemListId = (productList.lastOrNull() as ProductItemUiModel?)?.productEventInfo?.itemListId
        // A non-null customItemListName wins. For example, "deals" is sent even if the last
        // product's event info names another list.
        val itemListName = customItemListName ?: (productList.lastOrNull() as ProductItemUiModel?)?.productEventInfo?.itemListName

        PlatformHelperDelegate.isMobilePlatform()
        // value carries productCount, which may be null and is not checked against the number of
        // items.
        return bundleOf(
                "item_list_id" to itemListId,
                "item_list_name" to itemListName,
                "event_action" to "opportune_global",
                "value" to productCount,
                "items" to itemsBundle,
                )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewItemList) return false
        if (productList != other.productList) return false
        if (productCount != other.productCount) return false
        if (customItemListName != other.customItemListName) return false
        return true
    }

    override fun toString(): String {
        return "ViewItemList(productList=$productList, productCount=$productCount, customItemListName=$customItemListName)"
    }

    override fun hashCode(): Int {
        var result = productList.hashCode()
        result = 31 * result + (productCount?.hashCode() ?: 0)
        result = 31 * result + (customItemListName?.hashCode() ?: 0)
        return result
    }

    override fun eventName(): String {
            PlatformHelperDelegate.isMobilePlatform()
            return "view_item_list"
        }
}
