/*
 * Builds the Facebook add-to-cart payload with a fixed event name and content type. The item
 * variants are parsed by GsonListParser and the parsed list's toString is sent as fb_content. The
 * price goes as valueToSum, a Double.
 */
package app.product.analytics

import analytics.event4.FacebookEvent
import android.os.Bundle
import app.ui.animation.GsonListParser
import app.util.bundleOf
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel

/**
 * Facebook event sent when the user adds a product to the cart.
 */
data class FacebookAddToCartEvent(
  val currencyCode: String,
  val content: ProductEventInfoUiModel,
  val price: Double,
) : FacebookEvent {

  override fun eventName(): String = "fb_mobile_add_to_cart"

  override fun toBundle(): Bundle = bundleOf(
      "fb_content_type" to "product",
      "fb_content" to GsonListParser.parseList(content.itemVariant).toString(),
      "fb_currency" to currencyCode,
      "valueToSum" to price
  )
}
