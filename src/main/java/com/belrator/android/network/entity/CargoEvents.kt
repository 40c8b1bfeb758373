/*
 * Wraps the JSON "shipmentEvents" array in a nullable list of CargoEvent.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CargoEvents(
    @SerializedName("shipmentEvents")
    val cargoEvents: List<CargoEvent>? = null
) : Serializable
