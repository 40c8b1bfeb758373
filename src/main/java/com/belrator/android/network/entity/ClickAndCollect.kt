/*
 * Gson model of a click-and-collect option grouping its free-shipment options, a name, an integer
 * order, a list of order steps, a status flag and strings.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class ClickAndCollect(
    @SerializedName("freeShipmentOptions")
    val freeShipmentOptions: FreeShipmentOptions,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("optionalText")
    val optionalText: OptionalText?,
    @SerializedName("optionalTitle")
    val optionalTitle: OptionalTitle?,
    @SerializedName("order")
    val order: Int,
    @SerializedName("orderSteps")
    val orderSteps: List<OrderStep>,
    @SerializedName("shipmentWarning")
    val shipmentWarning: ShipmentWarning?,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("strings")
    val strings: Strings
)
