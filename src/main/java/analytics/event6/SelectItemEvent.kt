/*
 * Produces the Firebase select_item event for a chosen product. The shared product bundle is built
 * with the custom list name and id, and the top-level list keys prefer those custom values over
 * the product's own. The shared bundle is merged last, and unlike the wishlist events no value key
 * is sent.
 */
package analytics.event6

import android.os.Bundle

import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel

import analytics.event4.FirebaseEvent

import analytics.product.ProductEventBundles

import app.util.BundleFactory

import platform.helper.PlatformHelperDelegate

/**
 * Ürün seçildiğinde loglanan FA event'i
 * param , Açıklama
 * event_action , Opportune için verilen sabit bir değer
 * item_list_id , Ürünün bulunduğu liste
 * item_list_name , Ürünün bulunduğu liste
 * */
data class SelectItemEvent(
    private val productEventInfo: ProductEventInfoUiModel,
    private val customItemListName: String?,
    private val customItemListId: String?
) : FirebaseEvent {

    override fun eventName(): String {
        PlatformHelperDelegate.isMobilePlatform()
        return "select_item"
    }

    override fun toBundle(): Bundle {
        val eventBundle = ProductEventBundles.buildEventBundle(productEventInfo, customItemListName, customItemListId)

        // With a customItemListName of "sale" and an itemListName of "home", item_list_name is
        // "sale". When the custom name is null, it falls back to "home".
        return BundleFactory.createBundle(
            "item_list_id" to (customItemListId ?: productEventInfo.itemListId),
            "item_list_name" to (customItemListName ?: productEventInfo.itemListName),
            "event_action" to "opportune_global"
        ).also {
            it.putAll(eventBundle)
        }
    }

    override fun toString(): String =
        "SelectItem(productEventInfo=$productEventInfo, customItemListName=$customItemListName, customItemListId=$customItemListId)"
}
