/*
 * Carries a decoded popular-searches reply on top of the shared BaseResponse fields.
 */
package app.search.dto

import app.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing list decodes as null instead of failing.
 */
@Serializable
@SerialName("com.lcw.feature.precheckout.data.model.search.PopularSearchesResponse")
data class PopularSearchesResponse(
    val popularSearches: List<PopularSearch>? = null
) : BaseResponse()
