/*
 * Header text and its transition time; either may be null when absent from JSON.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class HeaderEntity(
    @SerializedName("content") val content: String?,
    @SerializedName("transitionTime") val transitionTime: Int?

)
