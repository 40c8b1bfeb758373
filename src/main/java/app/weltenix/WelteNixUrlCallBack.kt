package app.weltenix

import com.lcw.feature.checkout.domain.model.orderdetail.weltenix.ShipmentActionsUiModel

/** Told which shipment action of the cargo tracking list was tapped (CheckoutItemAdapter, kind 2). */
interface WelteNixUrlCallBack {
    fun onShipmentActionClick(action: ShipmentActionsUiModel)
}
