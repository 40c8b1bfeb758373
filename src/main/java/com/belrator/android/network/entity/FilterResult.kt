/*
 * Wraps a filter response: a list of FilterPage plus a message and a status code, each left null
 * when absent.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FilterResult(
    @SerializedName("filterPages")
    var filterPages: List<FilterPage>?,
    @SerializedName("message")
    var message: String?,
    @SerializedName("statusCode")
    var statusCode: Int?
) : Serializable
