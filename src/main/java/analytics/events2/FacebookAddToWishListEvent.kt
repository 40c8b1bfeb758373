/*
 * Carries a wish-list addition for Facebook reporting under a fixed event name, with price,
 * currency and an optional model code.
 */
package analytics.events2

import android.os.Bundle
import analytics.event4.FacebookEvent
import app.ui.animation.GsonListParser
import app.util.BundleFactory

data class FacebookAddToWishListEvent(
    val price: Double,
    val currencyCode: String,
    val modelCode: String?
) : FacebookEvent {
    override fun eventName(): String {
        return "fb_mobile_add_to_wishlist"
    }

    /**
     * The nullable model code is passed through GsonListParser.parseList, and the string form of
     * that result is stored as fb_content.
     */
    override fun toBundle(): Bundle {
        return BundleFactory.create(
            "fb_content_type" to "product",
            "fb_content" to GsonListParser.parseList(modelCode).toString(),
            "valueToSum" to price,
            "fb_currency" to currencyCode
        )
    }
}
