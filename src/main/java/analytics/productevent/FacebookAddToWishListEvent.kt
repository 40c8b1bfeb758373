/*
 * Describes a Facebook add-to-wishlist event with content type "product", the model code run
 * through GsonListParser.parseList and turned into text, a non-null price under "valueToSum", and
 * the currency code.
 */
package analytics.productevent

import analytics.event4.FacebookEvent
import app.ui.animation.GsonListParser
import app.util.BundleFactory

data class FacebookAddToWishListEvent(
    private val price: Double,
    private val currencyCode: String,
    private val modelCode: String?
) : FacebookEvent {
    override fun eventName(): String =
        "fb_mobile_add_to_wishlist"

    override fun toBundle() = BundleFactory.createBundle(
        Pair("fb_content_type", "product"),
        Pair("fb_content", GsonListParser.parseList(modelCode).toString()),
        Pair("valueToSum", price),
        Pair("fb_currency", currencyCode),
    )
}
