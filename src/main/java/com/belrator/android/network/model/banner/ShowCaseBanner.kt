/*
 * Gson model of a showcase banner where every parsed field is nullable, so callers must handle any
 * missing value.
 */
package com.belrator.android.network.model.banner

import com.google.gson.annotations.SerializedName

/**
 * isEventSent has no JSON annotation and defaults to false. Because it and text are vars inside a
 * data class, changing either one changes equals and hashCode.
 */
data class ShowCaseBanner(
    @SerializedName("categoryId")
    val categoryId: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("showCase")
    val showCase: Boolean?,
    @SerializedName("displayOrder")
    val displayOrder: Int?,
    @SerializedName("instanceType")
    val instanceType: String?,
    @SerializedName("text")
    var text: String?,
    @SerializedName("id")
    val id: Int?,
    var isEventSent: Boolean = false
)
