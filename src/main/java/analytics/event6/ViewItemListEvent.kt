/*
 * Builds the Firebase view_item_list event for a displayed product list. toBundle turns each
 * product into its own shared product bundle, all using the same custom list name and id. It nests
 * those bundles under items, next to the list keys and a count.
 */
package analytics.event6

import android.os.Bundle

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

import analytics.event4.FirebaseEvent

import analytics.product.ProductEventBundles

import app.util.BundleFactory

import platform.helper.PlatformHelperDelegate

/**
 * Ürün listesi görüntülendiğinde loglanan FA event'i
 * param,Açıklama
 * items,Listedeki her ürün için oluşturulan Bundle listesi
 * event_action,Opportune için verilen sabit bir değer
 * value,listedeki ürün sayısı
 * item_list_id,Ürünlerin bulunduğu liste
 * item_list_name,Ürünlerin bulunduğu liste
 * */
data class ViewItemListEvent(
    private val customItemListId: String?,
    private val productList: List<ProductBoxUiModel>,
    private val productCount: Int,
    private val customItemListName: String?
) : FirebaseEvent {

    override fun eventName(): String {
        PlatformHelperDelegate.isMobilePlatform()
        return "view_item_list"
    }

    override fun toBundle(): Bundle {
        // Builds one bundle per product, in list order. An empty list gives an empty items list.
        val itemBundlesList = productList.map {
            ProductEventBundles.buildEventBundle(productEventInfo = it.productEventInfo,
                customItemListName = customItemListName,
                customItemListId = customItemListId)
        }
        // Falls back to the first product's list id. With a null custom id and an empty list, this
        // key gets null.
        val itemListId =
            customItemListId ?: productList.firstOrNull()?.productEventInfo?.itemListId
        val itemListName =
            customItemListName ?: productList.firstOrNull()?.productEventInfo?.itemListName
        PlatformHelperDelegate.isMobilePlatform()
        // value is productCount as passed in, not productList.size, so the two can differ.
        return BundleFactory.createBundle(
            "item_list_id" to itemListId,
            "item_list_name" to itemListName,
            "event_action" to "opportune_global",
            "value" to productCount,
            "items" to itemBundlesList
        )
    }

    // productList, productCount, customItemListId, customItemListName sırasıyla
    override fun hashCode(): Int {
        // Worked example: an empty productList hashes to 1 under the List contract. With
        // productCount 3 and both names null, the result is ((1*31+3)*31)*31, which is 32674.
        var result = productList.hashCode()
        result = result * 31 + productCount
        result = result * 31 + (customItemListId?.hashCode() ?: 0)
        result = result * 31 + (customItemListName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ViewItemList(productList=$productList, productCount=$productCount, customItemListId=$customItemListId, customItemListName=$customItemListName)"
}
