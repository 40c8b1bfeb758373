package com.lcw.feature.checkout.domain.model.orderdetail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Destructuring and componentN follow the private primary order: shipmentId first, then
 * shipmentUiModels.
 */
@Parcelize
data class OrderShipmentDetailUiModel private constructor(
    val shipmentId: Long,
    val shipmentUiModels: List<ShipmentUiModel>,
) : Parcelable {

    // Public parameter order differs from the property order used for parceling and toString.
    constructor(shipmentUiModels: List<ShipmentUiModel>, shipmentId: Long) : this(shipmentId, shipmentUiModels)
}
