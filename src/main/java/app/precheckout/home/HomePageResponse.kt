package app.precheckout.home

import app.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One home page's content: its template of components. A body without the key decodes to
 * result = null.
 */
@Serializable
data class HomePageResponse(
    @SerialName("result")
    val result: HomePageResult? = null,
) : BaseResponse()
