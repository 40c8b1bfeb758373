/*
 * Builds the analytics payload for a shown list of products. toBundle turns every product into its
 * own item bundle and puts them all under "items". The list id, and the list name when no custom
 * name is given, come from the first product only. productCount is sent under "value" as given and
 * is not derived from the list size, and nothing is merged at the top level.
 */
package analytics.event7

import android.os.Bundle
import analytics.event4.FirebaseEvent
import analytics.product.ProductEventBundles
import app.util.BundleFactory
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import platform.helper.PlatformHelperDelegate

data class ViewItemListFirebase(
    private val productList: List<ProductBoxUiModel>,
    private val productCount: Int?,
    private val customItemListName: String?
): FirebaseEvent {
    /** The same event with the count first and the list last, the order the shop-the-look page's collector passes them in. */
    constructor(productCount: Int?, customItemListName: String?, productList: List<ProductBoxUiModel>) :
        this(productList, productCount, customItemListName)

    override fun toBundle(): Bundle {

        // An empty list gives a null first item, so the list id is null, the list name is
        // customItemListName or null, and items is an empty list.
        val firstItem = productList.firstOrNull()

        val firstProductEvent = firstItem?.productEventInfo

        // Three products give three bundles in list order. No flags argument is passed here,
        // unlike in the single-product events.
        val items = productList.map {
            ProductEventBundles.buildEventBundleWithDefaultList(
                productEventInfo = it.productEventInfo,
                customItemListName = customItemListName,
            )
        }

        return BundleFactory.createBundle(
            Pair(
                "item_list_id",
                firstProductEvent?.itemListId
            ),
            Pair(
                "item_list_name",
                customItemListName ?: firstProductEvent?.itemListName
            ),
            Pair(
                "event_action",
                "opportune_global"
            ),
            Pair(
                // the platform check does not change the key
                run {
                    PlatformHelperDelegate.isMobilePlatform()
                    "value"
                },
                productCount
            ),
            Pair(
                "items",
                items
            )
        )
    }

    override fun eventName(): String {
        // the platform check does not change the event name
        PlatformHelperDelegate.isMobilePlatform()
        return "view_item_list"
    }
}
