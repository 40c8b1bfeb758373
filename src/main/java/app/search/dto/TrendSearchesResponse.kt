/*
 * Wraps a list of TrendSearch items on top of BaseResponse.
 */
package app.search.dto

import app.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An omitted list decodes as null.
 */
@Serializable
@SerialName("com.lcw.feature.precheckout.data.model.search.TrendSearchesResponse")
data class TrendSearchesResponse(
    val trendSearches: List<TrendSearch>? = null
) : BaseResponse()
