/*
 * Holds the icon URL, text, active flag and colour code of a shipment's status message as a
 * Parcelable value.
 */
package com.lcw.feature.checkout.domain.model.orderdetail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShipmentStateMessageUiModel(
    val iconUrl: String,
    val text: String,
    val isActive: Boolean,
    val colorCode: String
) : Parcelable
