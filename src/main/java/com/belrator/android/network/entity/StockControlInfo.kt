/*
 * A stock check message and result flag, both null by default; Serializable, so it can go through
 * Java serialization.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class StockControlInfo(
    @SerializedName("stockMessages"         ) val stockMessages         : String?  = null,
    @SerializedName("stockControlResult"    ) val stockControlResult    : Boolean? = null
):Serializable
