/*
 * Builds the add-to-cart bundle for one product. The product's item bundle is wrapped in a
 * one-element items list, and the list id, list name and price are read from the same product
 * info.
 */
package analytics.event2

import analytics.event4.FirebaseEvent
import analytics.product.ProductEventBundles
import android.os.Bundle
import app.util.buildBundle
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import platform.helper.PlatformHelperDelegate

data class AddToCardFirebase(
    val productEventInfo: ProductEventInfoUiModel,
    val customItemListName: String? = null
) : FirebaseEvent {
    override fun toBundle(): Bundle {
        // The item bundle is built with customItemListName, so it takes the default list name only
        // when customItemListName is not set.
        val items = arrayListOf(ProductEventBundles.buildEventBundleWithDefaultList(productEventInfo, customItemListName))
        PlatformHelperDelegate.isMobilePlatform()
        // The top-level item_list_name always comes from productEventInfo, even when
        // customItemListName was given to the item bundle above.
        return buildBundle(
            "items" to items,
            "item_list_id" to productEventInfo.itemListId,
            "item_list_name" to productEventInfo.itemListName,
            "value" to productEventInfo.price
        )
    }
    override fun eventName(): String {
        PlatformHelperDelegate.isMobilePlatform()
        return "add_to_cart"
    }
}
