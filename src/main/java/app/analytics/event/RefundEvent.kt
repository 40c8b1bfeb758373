/*
 * Models a refund as the analytics event refund. Its bundle comes from AmountInfoDtoSerializer,
 * called with this event and the argument 18.
 */
package app.analytics.event

import android.os.Bundle
import analytics.event4.FirebaseEvent
import app.media.decode.AmountInfoDtoSerializer
import com.lcw.feature.checkout.domain.model.orderdetail.OrderDetailComponentUiModel

data class RefundEvent(
  val orderDetailComponent: List<OrderDetailComponentUiModel>?,
) : FirebaseEvent {
  override fun eventName(): String = "refund"

  /**
   * The bundle is built once, on first access, and the same instance is returned afterwards. The
   * cast fails at runtime if invoke returns a non-Bundle.
   */
  private val bundle by lazy { AmountInfoDtoSerializer(this, 18).invoke() as Bundle }

  override fun toBundle(): Bundle = bundle

  override fun toString(): String = "Refund(orderDetailComponent=$orderDetailComponent)"
}
