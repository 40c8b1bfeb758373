/*
 * Gson model of a city entry, matching each JSON key by name; Serializable, so instances can go
 * through Java serialization.
 */
package com.belrator.android.network.model.warehouse

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only cityId is non-nullable; id, name and both date strings may be null.
 */
data class City(
    @SerializedName("cityId")
    val cityId: Int,
    @SerializedName("createDate")
    val createDate: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("updateDate")
    val updateDate: String?
) : Serializable
