/*
 * Top-level Gson wrapper holding a single productGroupPage object, null when the key is absent.
 */
package com.belrator.android.network.model.combine

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Result(
    @SerializedName("productGroupPage")
    val productGroupPage: ProductGroupPage? = null
) : Serializable
