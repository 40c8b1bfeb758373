package tracking

import android.os.Bundle
import analytics.event4.FirebaseEvent
import analytics.product.ProductEventBundles
import app.util.BundleFactory
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel

/**
 * The quick look's add-to-basket event: the product's event info, the page the sheet was opened on
 * and the list name ("<source>-quicklook"; null when the source is).
 */
data class AddToCartEvent(
    val productEventInfo: ProductEventInfoUiModel,
    private val pageName: String?,
    private val customItemListName: String?,
) : FirebaseEvent {

    override fun eventName(): String = "add_to_cart"

    override fun toBundle(): Bundle {
        val eventItems = BundleFactory.createBundle(
            pairs = arrayOf(
                "value" to productEventInfo.price,
                "page_name" to pageName,
                "event_action" to "opportune_global"
            )
        )
        eventItems.putAll(ProductEventBundles.buildEventBundle(productEventInfo, customItemListName))
        return eventItems
    }
}
