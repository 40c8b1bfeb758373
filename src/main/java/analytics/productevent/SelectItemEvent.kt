/*
 * Builds the "select_item" bundle, letting an optional custom list id and name override the
 * product's own ones. The overrides are passed into the item bundle and also chosen for the
 * top-level fields, and then the item bundle is merged in.
 */
package analytics.productevent

import android.os.Bundle
import analytics.event4.FirebaseEvent
import analytics.product.ProductEventBundles
import app.util.BundleFactory
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import platform.helper.PlatformHelperDelegate

data class SelectItemEvent(
    val productEventInfo: ProductEventInfoUiModel,
    private val customItemListName: String?,
    private val customItemListId: String? = null
) : FirebaseEvent {

    override fun toBundle(): Bundle {
        val eventItem =
            ProductEventBundles.buildEventBundle(productEventInfo, customItemListName, customItemListId)
        // Example: a null custom id with a product list id of "home" gives "home"; a custom id of
        // "search" gives "search".
        val listId = customItemListId ?: productEventInfo.itemListId
        val listName = customItemListName ?: productEventInfo.itemListName
        val eventItems = BundleFactory.createBundle(
            pairs = arrayOf(
                "item_list_id" to listId,
                "item_list_name" to listName,
                "event_action" to "opportune_global"
            )
        )
        eventItems.putAll(eventItem)
        return eventItems
    }

    override fun eventName(): String {
            PlatformHelperDelegate.isMobilePlatform()
            return "select_item"
        }
}
