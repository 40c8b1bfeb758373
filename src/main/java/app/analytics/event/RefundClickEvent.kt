/*
 * Models a refund click as the analytics event refund_click. Its bundle is built by
 * AmountInfoDtoSerializer from this event and the argument 19.
 */
package app.analytics.event

import android.os.Bundle
import analytics.event4.FirebaseEvent
import app.media.decode.AmountInfoDtoSerializer
import com.lcw.feature.checkout.domain.model.orderdetail.OrderDetailComponentUiModel

data class RefundClickEvent(
  val orderDetailComponent: List<OrderDetailComponentUiModel>?,
) : FirebaseEvent {
  override fun eventName(): String = "refund_click"

  /**
   * lazy builds the bundle on the first toBundle call and reuses it afterwards. The cast throws if
   * invoke returns something other than a Bundle.
   */
  private val bundle by lazy { AmountInfoDtoSerializer(this, 19).invoke() as Bundle }

  override fun toBundle(): Bundle = bundle

  override fun toString(): String = "RefundClick(orderDetailComponent=$orderDetailComponent)"
}
