/*
 * Gson response for the delivery-method step, extending BaseEntity with the offered delivery
 * options, active cargo company id, shopping cart, reservation message and a display text.
 */
package com.belrator.android.network.model.ordercreation.deliverymethod

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.entity.BaseEntity
import com.belrator.android.network.model.basket.ReservationMessage
import com.belrator.android.network.model.basket.ShoppingCart

/**
 * Every property is nullable, so missing JSON keys stay null; only reservationMessage is var and
 * can be replaced after parsing.
 */
data class DeliveryMethodEntity (
    @SerializedName("activeCargoCompanyId") val activeCargoCompanyId: Int?,
    @SerializedName("deliveryOptions") val deliveryOptions: List<DeliveryOption>?,
    @SerializedName("shoppingCart") val shoppingCart: ShoppingCart?,
    @SerializedName("reservationMessage") var reservationMessage: ReservationMessage?,
    @SerializedName("illuminatingText") val illuminatingText: String?,
): BaseEntity()
