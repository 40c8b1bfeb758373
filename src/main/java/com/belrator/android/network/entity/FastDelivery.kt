/*
 * Describes one fast delivery option parsed by Gson: timing, an order number, a status flag, order
 * steps, a prohibition and display texts.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson does not enforce the non-null Kotlin types here, so a missing key can still leave such a
 * field null.
 */
data class FastDelivery(
    @SerializedName("deliveryTime")
    val deliveryTime: Int,
    @SerializedName("freeShipmentOptions")
    val freeShipmentOptions: FreeShipmentOptions?,
    @SerializedName("name")
    val name: String,
    @SerializedName("optionalText")
    val optionalText: OptionalText?,
    @SerializedName("optionalTitle")
    val optionalTitle: OptionalTitle?,
    @SerializedName("order")
    val order: Int,
    @SerializedName("orderSteps")
    val orderSteps: List<OrderStep>,
    @SerializedName("prohibition")
    val prohibition: Prohibition,
    @SerializedName("shipmentWarning")
    val shipmentWarning: ShipmentWarning?,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("strings")
    val strings: Strings
)
