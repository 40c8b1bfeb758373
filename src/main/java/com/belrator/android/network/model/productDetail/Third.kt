/*
 * An optional body-size title and content read by Gson. Both default to null when absent.
 */
package com.belrator.android.network.model.productDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Third(
    @SerializedName("bodySizeTitle")
    val bodySizeTitle: String? = null,
    @SerializedName("bodySizeContent")
    val bodySizeContent: String? = null
) : Serializable
