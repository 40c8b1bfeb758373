/*
 * Holds one banner parsed by Gson under the JSON names in the annotations, and is Serializable so
 * it can be passed between Android components. Only text is nullable and reassignable.
 */
package com.belrator.android.network.model.banner

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property except text is declared non-null, but Gson can still leave one null when the JSON
 * lacks that key.
 */
data class OmniBanner(
    @SerializedName("displayOrder")
    val displayOrder: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("instanceType")
    val instanceType: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("showCase")
    val showCase: Boolean,
    @SerializedName("text")
    var text: String?,
    @SerializedName("url")
    val url: String
) : Serializable
