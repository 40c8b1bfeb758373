/*
 * Data class pairing a model id and option id as a Gson body.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class ProductCounterRequest(
        @SerializedName("modelId") val modelId: Int?,
        @SerializedName("optionId") val optionId: Int?
)
