/*
 * Builds the add-to-cart payload with the item bundle from buildEventBundle nested as a
 * one-element items list. The list id and name, the price as value and a fixed event_action sit
 * beside it. The event name is read from the platform helper on each call.
 */
package app.product.analytics

import analytics.event4.FirebaseEvent
import analytics.product.buildEventBundle
import android.os.Bundle
import app.util.bundleOf
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import platform.helper.PlatformHelperDelegate

/**
 * Firebase event sent when the user adds a product to the cart.
 */
data class AddToCardFirebase(
  val productEventInfo: ProductEventInfoUiModel,
  val customItemListId: String? = null,
  val customItemListName: String? = null,
) : FirebaseEvent {

  override fun eventName(): String = PlatformHelperDelegate.getFirebasePlatformHelper().addToCartEvent

  override fun toBundle(): Bundle {
    val buildEventBundle =
      productEventInfo.buildEventBundle(
        itemListName = customItemListName,
        itemListId = customItemListId,
      )

    // Custom list id and name win when non-null and otherwise fall back to the product's own
    // values. The same custom values go into the item bundle.
    return bundleOf(
      "item_list_id" to (customItemListId ?: productEventInfo.itemListId),
      "item_list_name" to (customItemListName ?: productEventInfo.itemListName),
      "value" to productEventInfo.price,
      "event_action" to "opportune_global",
      "items" to arrayListOf(buildEventBundle),
    )
  }
}
