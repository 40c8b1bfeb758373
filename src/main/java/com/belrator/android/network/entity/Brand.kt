/*
 * Gson-mapped brand record with an id, a name and a link, all nullable; the name and link stay
 * mutable after parsing.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Brand(
    @SerializedName("brandId")
    val brandId: Int?,
    @SerializedName("brandName")
    var brandName: String?,
    @SerializedName("brandLink")
    var brandLink: String?
) : Serializable
