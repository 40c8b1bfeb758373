/*
 * Gson-mapped image settings for a long side length and a quality value, each null when absent.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class SearchConfigResult(
    @SerializedName("longSideLength") val longSideLength: Int?,
    @SerializedName("quality") val quality: Int?,
)
