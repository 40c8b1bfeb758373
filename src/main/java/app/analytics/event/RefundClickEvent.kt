package app.analytics.event

import android.os.Bundle
import analytics.event4.FirebaseEvent

data class RefundClickEvent(
  val orderDetailComponent: List<OrderDetailComponentType?>?,
) : FirebaseEvent {
  override fun eventName(): String = "refund_click"

  /**
   * Built once on first toBundle; later calls return the same Bundle instance.
   */
  private val bundle by lazy { unsupportedRefundClickEvent(orderDetailComponent) }

  override fun toBundle(): Bundle = bundle

  override fun toString(): String = "RefundClick(orderDetailComponent=$orderDetailComponent)"
}
