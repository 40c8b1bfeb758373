/*
 * Holds the favorite-list URL and its encoded share URL, both nullable.
 */
package favorite.model

import kotlinx.serialization.Serializable

@Serializable(with = GetFavoriteListUrlDtoSerializer::class)
data class GetFavoriteListUrlDto(
    val favoriteListUrl: String?,
    val encodedShareUrl: String?
) {

}
