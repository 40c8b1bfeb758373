/*
 * Carries optional product attributes under Gson names. Since every property defaults to null, the
 * class can be built empty or subclassed.
 */
package com.belrator.android.network.model.basket

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class FacebookProductContent(

    @SerializedName("modelCode")
    val modelCode: String? = null,

    @SerializedName("size")
    val size: String? = null,

    @SerializedName("height")
    val height: String? = null

) : Serializable
