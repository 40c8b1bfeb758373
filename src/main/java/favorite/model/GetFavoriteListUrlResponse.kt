/*
 * Response type that adds an optional list-URL DTO to the BaseResponse fields.
 */
package favorite.model

import app.network.model.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class GetFavoriteListUrlResponse(
    val getFavoriteListUrlDto: GetFavoriteListUrlDto? = null
) : BaseResponse() {
    companion object
}
