/*
 * Builds the view-item-list bundle from a list of product boxes. Each box becomes an item bundle,
 * and the list id and default list name are read from the first product.
 */
package analytics.event2

import analytics.event4.FirebaseEvent
import analytics.product.ProductEventBundles
import app.util.buildBundle
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import platform.helper.PlatformHelperDelegate

data class ViewItemList(
    val productList: ArrayList<ProductBoxUiModel>,
    val customItemListName: String? = null
) : FirebaseEvent {
    override fun toBundle() = buildBundle(
        "items" to productList.map {
            // Item bundles are built without customItemListName, so the custom name reaches only
            // the top-level item_list_name.
            ProductEventBundles.buildEventBundleWithDefaultList(
                it.productEventInfo
            )
        },
        "item_list_id" to productList.firstOrNull()?.productEventInfo?.itemListId,
        "item_list_name" to (customItemListName ?: productList.firstOrNull()?.productEventInfo?.itemListName),
        "event_action" to "opportune_global"
    )
    override fun eventName(): String {
        PlatformHelperDelegate.isMobilePlatform()
        return "view_item_list"
    }
}
