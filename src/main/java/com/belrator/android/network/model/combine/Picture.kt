/*
 * Holds one picture's size variants and default flag as read by Gson; smallImage is Any, so it
 * takes whatever JSON type arrives.
 */
package com.belrator.android.network.model.combine

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Picture (
    @SerializedName("isDefault")
    val isDefault: Boolean? = null,

    @SerializedName("largeImage")
    val largeImage: String? = null,

    @SerializedName("mediumImage")
    val mediumImage: String? = null,

    @SerializedName("smallImage")
    val smallImage: Any? = null
):Serializable
