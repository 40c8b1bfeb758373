/*
 * Gson model of a county with required countyId and name, optional id; Serializable like City.
 */
package com.belrator.android.network.model.warehouse

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class County(
    @SerializedName("countyId")
    val countyId: Int,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String
) : Serializable
