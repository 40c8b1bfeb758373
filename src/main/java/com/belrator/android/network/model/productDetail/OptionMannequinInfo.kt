/*
 * Gson fills these mannequin measurements from the JSON keys named in each SerializedName, and
 * Serializable allows Java serialization.
 */
package com.belrator.android.network.model.productDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A missing key leaves its field null, and only shoeSize is parsed as a number.
 */
data class OptionMannequinInfo(
    @SerializedName("chest")
    val chest: String?,
    @SerializedName("hip")
    val hip: String?,
    @SerializedName("legacySizeValue")
    val legacySizeValue: String?,
    @SerializedName("length")
    val length: String?,
    @SerializedName("shoeSize")
    val shoeSize: Double?,
    @SerializedName("waist")
    val waist: String?
): Serializable
