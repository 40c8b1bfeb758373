/*
 * Holds the delivery options reply with the active cargo company id as a Short; only
 * reservationMessage is nullable and var, so it can be absent or replaced.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.basket.ReservationMessage
import com.belrator.android.network.model.deliveryoption.DeliveryOptions

data class GetDeliveryOptionsEntity(@SerializedName("deliveryOptions") val deliveryOptions: DeliveryOptions, @SerializedName("activeCargoCompanyId") val activeCargoCompanyId: Short, @SerializedName("reservationMessage") var reservationMessage: ReservationMessage?) : BaseEntity()
