/*
 * Reports a product list impression as the Firebase event view_item_list and as a token event
 * whose token comes from the selected country handler's listUrl. The Bundle holds one product
 * bundle for each entry in productList. The list id and name come from the first product only, and
 * productCount goes separately under "value".
 */
package analytics.events2

import android.os.Bundle
import app.checkout.remote.MultiDelegate
import analytics.event4.AdjustEvent2
import analytics.event4.FirebaseEvent
import app.util.BundleFactory
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import platform.helper.PlatformHelperDelegate
import analytics.product.ProductEventBundles

data class ViewItemListEvent(
    val productList: ArrayList<ProductBoxUiModel>,
    val productCount: Int,
    val adjustHelper: MultiDelegate
) : FirebaseEvent, AdjustEvent2 {

    override fun eventName(): String {
        return if (PlatformHelperDelegate.isMobilePlatform()) "view_item_list"
        else "view_item_list"
    }

    override fun eventToken(): String = adjustHelper.selectCountryHandler().listUrl()

    override fun toBundle(): Bundle {
        val items = productList.map {
            ProductEventBundles.buildEventBundleWithDefaultList(it.productEventInfo)
        }
        return BundleFactory.bundleOf(
            "item_list_id" to productList.firstOrNull()?.productEventInfo?.itemListId,
            "item_list_name" to productList.firstOrNull()?.productEventInfo?.itemListName,
            "event_action" to "opportune_global",
            (if (PlatformHelperDelegate.isMobilePlatform()) "value" else "value") to productCount,
            "items" to items
        )
    }

    // urlPath is always null and hashes as 0 between productCount and adjustHelper.
    override fun hashCode(): Int =
        (productList.hashCode() * 31 + productCount) * 961 + adjustHelper.hashCode()

    override fun toString(): String =
        "ViewItemList(productList=$productList, productCount=$productCount, urlPath=null, adjustHelper=$adjustHelper)"
}
