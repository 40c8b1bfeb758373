/*
 * Wraps a home-pages result and a total count in a BaseResponse; either key may be absent and
 * stays null.
 */
package app.precheckout.home

import app.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HomePagesResponse(
    @SerialName("result")
    val result: HomePagesResult? = null,
    @SerialName("totalCount")
    val totalCount: Int? = null,
) : BaseResponse()
