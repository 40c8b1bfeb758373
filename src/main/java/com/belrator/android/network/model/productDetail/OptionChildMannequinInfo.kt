/*
 * Holds the child mannequin measurements and photo for an option, read from JSON by Gson and
 * Serializable so it can be serialized inside Option.
 */
package com.belrator.android.network.model.productDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable, so any key may be absent; height and weight are bare integers, with
 * their units in separate strings.
 */
data class OptionChildMannequinInfo(
    @SerializedName("active")
    val active: Boolean?,
    @SerializedName("barcode")
    val barcode: Long?,
    @SerializedName("height")
    val height: Int?,
    @SerializedName("optionChildMannequinID")
    val optionChildMannequinID: Int?,
    @SerializedName("optionID")
    val optionID: Int?,
    @SerializedName("photoURL") val photoURL: String?,
    @SerializedName("unit")
    val unit: String?,
    @SerializedName("weight")
    val weight: Int?,
    @SerializedName("weightUnit")
    val weightUnit: String?
) : Serializable
