package app.weltenix

import com.lcw.feature.checkout.domain.model.orderdetail.weltenix.ShipmentActionsUiModel

/** Told which shipment action of the cargo tracking list was tapped (CheckoutItemAdapter, kind 2). */
interface WelteNixUrlCallBack {
    fun onShipmentActionClick(action: ShipmentActionsUiModel)
}

/** The same callback under the name the cargo tracking list (WelteNixAdapter) takes it by. */
typealias WelteNixActions = WelteNixUrlCallBack
