package analytics.events2

import analytics.event4.FirebaseEventSource
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel

data class ViewProductListEvent(
    val src: String,
    val names: String
) : FirebaseEventSource {
    /** The product list's form: the product's event info (its name is the item) and the source, if any. */
    constructor(eventInfo: ProductEventInfoUiModel, src: String?) : this(src.orEmpty(), eventInfo.itemName)

    override fun sourceName(): String = "view_product_list"

    /**
     * names is sent whole as one string under "items".
     */
    override fun sourceParams(): Map<String, Any?> =
        mapOf("items" to names, "src" to src)
}
