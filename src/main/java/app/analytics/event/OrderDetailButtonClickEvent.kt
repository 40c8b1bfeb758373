/*
 * Turns a tap on an order-detail button into the analytics event order_detail_button_click, whose
 * bundle carries the button name and the cargo company value.
 */
package app.analytics.event

import android.os.Bundle
import analytics.event4.FirebaseEvent
import androidx.core.os.bundleOf

data class OrderDetailButtonClickEvent(
  val buttonName: String,
  val cargoCompany: String,
) : FirebaseEvent {
  override fun eventName(): String = "order_detail_button_click"

  override fun toBundle(): Bundle =
    bundleOf(
      "event_action" to buttonName,
      "order_number" to cargoCompany
    )

  override fun toString(): String =
    "OrderDetailButtonClick(buttonName=$buttonName, cargoCompany=$cargoCompany)"
}
