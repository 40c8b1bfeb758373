/*
 * Builds the analytics payload for adding a product to the wish list. toBundle takes the shared
 * item bundle from ProductEventBundles and starts a new bundle with the list id, the price and a
 * fixed event action. It then copies the item bundle into that new bundle. eventName gives the
 * fixed name the event is logged under.
 */
package analytics.event7

import android.os.Bundle
import analytics.event4.FirebaseEvent
import analytics.product.ProductEventBundles
import app.util.BundleFactory
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import platform.helper.PlatformHelperDelegate

data class AddToWishListFirebase(
    private val productEventInfo: ProductEventInfoUiModel,
    private val customItemListName: String?
): FirebaseEvent {
    override fun toBundle(): Bundle {
        val bundle = ProductEventBundles.buildEventBundleWithDefaultList(
            productEventInfo = productEventInfo,
            customItemListName = customItemListName,
            flags = 4
        )

        return BundleFactory.createBundle(
            Pair(
                "item_list_id",
                productEventInfo.itemListId
            ),
            Pair(
                // the platform check does not change the key
                run {
                    PlatformHelperDelegate.isMobilePlatform()
                    "value"
                },
                productEventInfo.price
            ),
            Pair(
                "event_action",
                "opportune_global"
            )
        ).apply {
            // putAll runs after the three pairs are set, so a key that the item bundle also holds
            // keeps the item bundle's value.
            putAll(bundle)
        }
    }

    override fun eventName(): String {
        // the platform check does not change the event name
        PlatformHelperDelegate.isMobilePlatform()
        return "add_to_wishlist"
    }
}
