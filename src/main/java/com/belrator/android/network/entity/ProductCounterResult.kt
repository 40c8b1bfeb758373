/*
 * Holds the JSON count value as a nullable String named counter.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class ProductCounterResult(
        @SerializedName("count") val counter : String?
)
