/*
 * Describes a Facebook content-view event with the same keys as the add-to-cart event. Both the
 * price and the product model may be null, and a missing model passes a null model code to
 * GsonListParser.parseList.
 */
package analytics.productevent

import analytics.event4.FacebookEvent
import app.ui.animation.GsonListParser
import app.util.BundleFactory
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel

data class FacebookViewContentEvent(
    private val contentList: ProductDetailUiModel?,
    private val price: Double?,
    private val currencyCode: String
) : FacebookEvent {

    override fun eventName() = "fb_mobile_content_view"

    override fun toBundle() = BundleFactory.createBundle(
        Pair("fb_content_type", "product"),
        Pair("fb_content", GsonListParser.parseList(contentList?.modelCode).toString()),
        Pair("fb_currency", currencyCode),
        Pair("valueToSum", price),
    )
}
