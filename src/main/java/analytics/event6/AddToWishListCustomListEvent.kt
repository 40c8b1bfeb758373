/*
 * Produces the Firebase add_to_wishlist event for a product added from a custom item list.
 * toBundle first asks ProductEventBundles for the shared product bundle, passing the custom list
 * name and id. It then builds the list, price and action keys and merges the shared bundle on top
 * of them.
 */
package analytics.event6

import android.os.Bundle

import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel

import analytics.event4.FirebaseEvent

import analytics.product.ProductEventBundles

import app.util.BundleFactory

import platform.helper.PlatformHelperDelegate

/**
 * Kullanıcının ürünü custom item list içerisinden favoriye eklemesi ile loglanan FA event'i
 * param,Açıklama
 * event_action,Opportune için verilen sabit bir değer
 * value,ürünün fiyat bilgisi (sadece değer)
 * item_list_id,Ürünün bulunduğu liste
 * item_list_name,Ürünün bulunduğu liste
 * */
data class AddToWishListCustomListEvent(
    private val productEventInfo: ProductEventInfoUiModel,
    private val customItemListId: String?,
    private val customItemListName: String?
) : FirebaseEvent {

    override fun eventName(): String {
        PlatformHelperDelegate.isMobilePlatform()
        return "add_to_wishlist"
    }

    override fun toBundle(): Bundle {
        val eventBundle =
            ProductEventBundles.buildEventBundle(productEventInfo, customItemListName, customItemListId)

        PlatformHelperDelegate.isMobilePlatform()
        // Each custom value is used when it is non-null, and otherwise the product's own list
        // value is used. For example, a null customItemListId with an itemListId of "A" gives "A".
        return BundleFactory.createBundle(
            "item_list_id" to (customItemListId ?: productEventInfo.itemListId),
            "item_list_name" to (customItemListName ?: productEventInfo.itemListName),
            "value" to productEventInfo.price,
            "event_action" to "opportune_global"
        ).also {
            // putAll runs last, so any key the shared bundle also holds replaces the value set
            // above.
            it.putAll(eventBundle)
        }
    }

    override fun toString(): String =
        "AddToWishList(productEventInfo=$productEventInfo, customItemListId=$customItemListId, customItemListName=$customItemListName)"
}
