/*
 * Packs an order's detail fields into the analytics event order_detail. Every field is nullable
 * and goes into the bundle as given, under its own key.
 */
package app.analytics.event

import android.os.Bundle
import analytics.event4.FirebaseEvent
import androidx.core.os.bundleOf

data class OrderDetailEvent(
  val orderNumber: String?,
  val orderDate: String?,
  val totalOrderPrice: Double?,
  val addressDesc: String?,
  val cityName: String?,
  val countyName: String?,
) : FirebaseEvent {
  override fun eventName(): String = "order_detail"

  /**
   * A null property stays in the bundle as a null value under its key, because bundleOf accepts
   * nulls. The total price goes in as a Double.
   */
  override fun toBundle(): Bundle = bundleOf(
    "order_number" to orderNumber,
    "order_date" to orderDate,
    "payment_amount" to totalOrderPrice,
    "address_title" to addressDesc,
    "city" to cityName,
    "county" to countyName
  )

  override fun toString(): String =
    "OrderDetail(orderNumber=$orderNumber, orderDate=$orderDate, totalOrderPrice=$totalOrderPrice, " +
      "addressDesc=$addressDesc, cityName=$cityName, countyName=$countyName)"
}
