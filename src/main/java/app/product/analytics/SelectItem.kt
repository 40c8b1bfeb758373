/*
 * Builds the select-item payload. Unlike the add-to-cart event, the item bundle's keys are merged
 * into the top level instead of being nested under items, and no value key is set.
 */
package app.product.analytics

import analytics.event4.FirebaseEvent
import analytics.product.buildEventBundle
import android.os.Bundle
import app.util.bundleOf
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import platform.helper.PlatformHelperDelegate

/**
 * Sent from the product list when the user selects an item from the product list to view product
 * detail info.
 */
data class SelectItem(
  val productEventInfo: ProductEventInfoUiModel,
  val customItemListName: String? = null,
  val customItemListId: String? = null,
) : FirebaseEvent {

  override fun eventName(): String = PlatformHelperDelegate.getFirebasePlatformHelper().selectItemEvent

  override fun toBundle(): Bundle {
    val buildEventBundle =
      productEventInfo.buildEventBundle(
        itemListName = customItemListName,
        itemListId = customItemListId,
      )

    return bundleOf(
      "item_list_id" to (customItemListId ?: productEventInfo.itemListId),
      "item_list_name" to (customItemListName ?: productEventInfo.itemListName),
      "event_action" to "opportune_global",
    ).apply {
      // putAll runs after the list keys are set, so any item_list_id, item_list_name or
      // event_action key in the item bundle would replace them.
      putAll(buildEventBundle)
    }
  }
}
