/*
 * Gson model holding a single title text, declared non-null.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class OptionalTitle(
    @SerializedName("text") val text: String
)
