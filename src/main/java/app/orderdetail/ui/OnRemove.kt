package app.orderdetail.ui

import com.lcw.feature.checkout.domain.model.orderdetail.ShipmentItemUiModel
import orderdetail.ui.OrderDetailEvent

/** A shipment item removed. */
data class OnRemove(val item: ShipmentItemUiModel?) : OrderDetailEvent
