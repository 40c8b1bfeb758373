/*
 * Builds the select_item analytics event for a product. The bundle merges list identifiers and a
 * fixed event action with the product bundle from ProductEventBundles.
 */
package app.analytics.event

import android.os.Bundle
import analytics.event4.FirebaseEvent
import analytics.product.ProductEventBundles
import androidx.core.os.bundleOf
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import platform.helper.PlatformHelperDelegate

data class SelectItemEvent @JvmOverloads constructor(
  val productEventInfo: ProductEventInfoUiModel,
  val customItemListName: String? = null,
) : FirebaseEvent {
  override fun eventName(): String {
      // the platform helper is queried, but the event name is always the same
      PlatformHelperDelegate.isMobilePlatform()
      return "select_item"
    }

  override fun toBundle(): Bundle {

    // customItemListName is passed through unchanged, and it is null unless the caller supplies
    // it.
    val productBundle = ProductEventBundles.buildEventBundleWithDefaultList(
      productEventInfo,
      customItemListName
    )

    val itemListParam = bundleOf(
      "item_list_id" to productEventInfo.itemListId,
      "item_list_name" to productEventInfo.itemListName,
      "event_action" to "opportune_global"
    )
    // putAll replaces existing keys, so if productBundle also holds item_list_id or
    // item_list_name, its values win over the ones set above.
    itemListParam.putAll(productBundle)
    return itemListParam
  }

  override fun toString(): String =
    "SelectItem(productEventInfo=$productEventInfo, customItemListName=$customItemListName)"
}
