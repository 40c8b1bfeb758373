package orderdetail.ui

import com.lcw.feature.checkout.domain.model.orderdetail.ShipmentItemUiModel

/** A shipment item tapped: its product detail is asked for. */
data class OnProductDetailEvent(val item: ShipmentItemUiModel?) : OrderDetailEvent
