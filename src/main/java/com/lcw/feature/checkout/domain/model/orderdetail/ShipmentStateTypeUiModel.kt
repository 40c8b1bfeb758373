/*
 * Describes one step in a shipment's state list. It has the same four fields as
 * ShipmentStateMessageUiModel but in a different constructor order, so positional calls do not
 * carry over.
 */
package com.lcw.feature.checkout.domain.model.orderdetail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShipmentStateTypeUiModel(
    val colorCode: String,
    val isActive: Boolean,
    val iconUrl: String,
    val text: String
) : Parcelable
