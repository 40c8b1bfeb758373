/*
 * Describes a product list being shown as a Firebase event, with one product bundle per item
 * nested under items. List-level id and name come from the last product unless a custom list name
 * is given.
 */
package app.analytics.events3

import analytics.event4.FirebaseEvent
import analytics.product.ProductEventBundles
import android.os.Bundle
import app.util.BundleFactory
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import platform.helper.PlatformHelperDelegate

data class ViewItemListEvent(
    val productList: List<ProductBoxUiModel>,
    val productCount: Int,
    val customItemListName: String?
) : FirebaseEvent {
    override fun eventName(): String {
        PlatformHelperDelegate.isMobilePlatform()
        return "view_item_list"
    }

    override fun toBundle(): Bundle {
        // Builds one bundle per product in list order, passing null as the third argument to
        // buildEventBundle.
        val itemBundles = productList.map {
            ProductEventBundles.buildEventBundle(it.productEventInfo, customItemListName, null)
        }
        // Empty list: productInfo is null, so item_list_id is null and item_list_name is null
        // unless customItemListName is set.
        val productInfo = productList.lastOrNull()?.productEventInfo
        val listName = customItemListName
            ?: productList.lastOrNull()?.productEventInfo?.itemListName

        PlatformHelperDelegate.isMobilePlatform()
        // value is the passed productCount, not productList.size, so the two can differ.
        return BundleFactory.createBundle(
            "item_list_id" to productInfo?.itemListId,
            "item_list_name" to listName,
            "event_action" to "opportune_global",
            "value" to productCount,
            "items" to itemBundles
        )
    }
}
