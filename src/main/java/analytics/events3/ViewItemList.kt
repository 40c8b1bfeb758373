/*
 * Builds the view_item_list event Bundle for a whole product list, with one shared product bundle
 * per entry placed under items.
 */
package analytics.events3

import android.os.Bundle
import analytics.event4.FirebaseEvent
import analytics.product.ProductEventBundles
import app.util.BundleFactory
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import platform.helper.PlatformHelperDelegate

data class ViewItemListEvent(
    val productList: ArrayList<ProductBoxUiModel>,
    val productCount: Int?
) : FirebaseEvent {
    override fun toBundle(): Bundle {
        val list = productList.map { product ->
            ProductEventBundles.buildEventBundleWithDefaultList(productEventInfo = product.productEventInfo)
        }

        PlatformHelperDelegate.isMobilePlatform()
        return BundleFactory.create(
            "item_list_id" to productList.lastOrNull()?.productEventInfo?.itemListId,
            "item_list_name" to productList.lastOrNull()?.productEventInfo?.itemListName,
            "event_action" to "opportune_global",
            "value" to productCount,
            "items" to list
        )
    }

    override fun eventName(): String {
        PlatformHelperDelegate.isMobilePlatform()
        return "view_item_list"
    }
}
