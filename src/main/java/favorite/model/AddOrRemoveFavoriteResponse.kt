/*
 * Serializable response that extends BaseResponse and carries an optional MyFavoritesDto, which is
 * null when the key is absent.
 */
package favorite.model

import app.network.model.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class AddOrRemoveFavoriteResponse(
    val data: MyFavoritesDto? = null
) : BaseResponse() {
    companion object
}
