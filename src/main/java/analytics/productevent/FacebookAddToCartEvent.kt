/*
 * Describes a Facebook add-to-cart event as a flat bundle with a fixed "product" content type, the
 * model code run through GsonListParser and turned into text, the currency code, and the price
 * under "valueToSum".
 */
package analytics.productevent

import analytics.event4.FacebookEvent
import app.ui.animation.GsonListParser
import app.util.BundleFactory
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel

data class FacebookAddToCartEvent(
    private val contentList: ProductDetailUiModel?,
    private val price: Double?,
    private val currencyCode: String
) : FacebookEvent {
    override fun eventName() = "fb_mobile_add_to_cart"

    override fun toBundle() = BundleFactory.createBundle(
        Pair("fb_content_type", "product"),
        Pair("fb_content", GsonListParser.parseList(contentList?.modelCode).toString()),
        Pair("fb_currency", currencyCode),
        Pair("valueToSum", price)
    )
}
