/*
 * Describes a product being selected as a Firebase event, merging the shared product bundle from
 * ProductEventBundles with list id, list name and event action. A non-null customItemListName
 * replaces the product's own list name.
 */
package app.analytics.events3

import analytics.event4.FirebaseEvent
import analytics.product.ProductEventBundles
import android.os.Bundle
import app.util.BundleFactory
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import platform.helper.PlatformHelperDelegate

data class SelectItemEvent(
    val productEventInfo: ProductEventInfoUiModel,
    val customItemListName: String?
) : FirebaseEvent {
    override fun eventName(): String {
        PlatformHelperDelegate.isMobilePlatform()
        return "select_item"
    }

    override fun toBundle(): Bundle {
        val defaultEventBundle = ProductEventBundles.buildEventBundle(productEventInfo, customItemListName)

        // Example: customItemListName null gives productEventInfo.itemListName; any non-null
        // value, even empty, is used as is.
        val listName = customItemListName ?: productEventInfo.itemListName
        val params = BundleFactory.createBundle(
            "item_list_id" to productEventInfo.itemListId,
            "item_list_name" to listName,
            "event_action" to "opportune_global"
        )
        // The default product bundle is merged last, so its keys overwrite matching keys set
        // above.
        params.putAll(defaultEventBundle)

        return params
    }

}
