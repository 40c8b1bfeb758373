/*
 * Two optional favorites flags and an optional count, decoded and encoded by
 * MyFavoritesDtoSerializer; absent fields stay null.
 */
package favorite.model

import kotlinx.serialization.Serializable

@Serializable(with = MyFavoritesDtoSerializer::class)
data class MyFavoritesDto(
    val favourited: Boolean? = null,
    val favListItemCount: Int? = null,
    val favouriteCountExceeded: Boolean? = null
) {
    companion object
}
