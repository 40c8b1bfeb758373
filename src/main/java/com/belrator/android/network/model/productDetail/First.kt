/*
 * Holds the first statement part of BodySizeStatementResult as title, content and detail strings,
 * each defaulting to null.
 */
package com.belrator.android.network.model.productDetail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class First(
    @SerializedName("bodySizeTitle")
    val bodySizeTitle: String? = null,
    @SerializedName("bodySizeContent")
    val bodySizeContent: String? = null,
    @SerializedName("bodySizeDetail")
    val bodySizeDetail: String? = null
) : Serializable
