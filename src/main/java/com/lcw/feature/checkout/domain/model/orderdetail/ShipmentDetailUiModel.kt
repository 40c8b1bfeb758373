/*
 * Groups one shipment's action flags, its status message, its latest state and its list of states
 * into one Parcelable value.
 */
package com.lcw.feature.checkout.domain.model.orderdetail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Nothing here ties lastShipmentStateType to shipmentStateTypes, and an empty list is accepted.
 */
@Parcelize
data class ShipmentDetailUiModel(
    val shipmentComponent: ShipmentComponentUiModel,
    val shipmentStateMessage: ShipmentStateMessageUiModel,
    val lastShipmentStateType: ShipmentStateTypeUiModel,
    val shipmentStateTypes: List<ShipmentStateTypeUiModel>
) : Parcelable
