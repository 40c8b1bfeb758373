/*
 * Describes the add-to-wishlist analytics event in two forms: a source name with a flat parameter
 * map, and a Firebase event name with a Bundle. The bundle starts from four keys and then merges
 * the default list bundle built from the same product info.
 */
package events

import android.os.Bundle
import androidx.core.os.bundleOf
import analytics.product.ProductEventBundles
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import analytics.event4.FirebaseEvent
import analytics.event4.FirebaseEventSource
import platform.helper.PlatformHelperDelegate

data class AddToWishList(
    val productEventInfo: ProductEventInfoUiModel,
    val urlPath: String? = null,
) : FirebaseEvent, FirebaseEventSource {

    override fun sourceName(): String =
        "item_added_to_wishlist"

    override fun eventName(): String {
            // the platform check does not change the name
            PlatformHelperDelegate.isMobilePlatform()
            // The name is always "add_to_wishlist". The platform call before it has no effect on
            // the result.
            return "add_to_wishlist"
        }

    /**
     * The model code is taken from dimension1, and the price is sent under "price" here but under
     * "value" in the bundle.
     */
    override fun sourceParams(): Map<String, Any?> = mapOf(
            "item_list_name" to productEventInfo.itemListName,
            "item_list_id" to productEventInfo.itemListId,
            "price" to productEventInfo.price,
            "product_id" to productEventInfo.itemId,
            "model_code" to productEventInfo.dimension1,
        )

    override fun toBundle(): Bundle {
        val eventBundleWithDefaultList: Bundle = ProductEventBundles.buildEventBundleWithDefaultList(productEventInfo)
        // the platform check does not change the bundle
        PlatformHelperDelegate.isMobilePlatform()
        // putAll runs after the four keys are set, so any key the default list bundle also
        // contains, such as item_list_id, ends up with the default bundle's value.
        return bundleOf(
            "item_list_id" to productEventInfo.itemListId,
            "item_list_name" to productEventInfo.itemListName,
            "value" to productEventInfo.price,
            "event_action" to "opportune_global",
        ).apply { putAll(eventBundleWithDefaultList) }
    }
}
