/*
 * Builds the view-item payload from a fixed event_action plus every key of the item bundle, which
 * gets the custom list name and id. There are no top-level list keys with product fallbacks, and
 * item keys merged afterwards win on any clash.
 */
package app.product.analytics

import analytics.event4.FirebaseEvent
import analytics.product.buildEventBundle
import android.os.Bundle
import app.util.bundleOf
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import platform.helper.PlatformHelperDelegate

data class ViewItem(
  val productEventInfo: ProductEventInfoUiModel,
  val customItemListId: String? = null,
  val customItemListName: String? = null,
) : FirebaseEvent {

  override fun eventName(): String = PlatformHelperDelegate.getFirebasePlatformHelper().viewItemEvent

  override fun toBundle(): Bundle {
    return bundleOf(
      "event_action" to "opportune_global",
    ).apply {
      putAll(
        productEventInfo.buildEventBundle(
          itemListName = customItemListName,
          itemListId = customItemListId,
        )
      )
    }
  }
}
