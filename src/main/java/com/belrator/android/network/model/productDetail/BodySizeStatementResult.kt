/*
 * Bundles the optional first, second and third parts of a body-size statement; each defaults to
 * null when a caller leaves it out.
 */
package com.belrator.android.network.model.productDetail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BodySizeStatementResult(
    @SerializedName("first")
    val first: First? = null,
    @SerializedName("second")
    val second: Second? = null,
    @SerializedName("third")
    val third: Third? = null
) : Serializable
