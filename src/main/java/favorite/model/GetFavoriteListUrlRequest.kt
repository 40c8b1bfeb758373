/*
 * Request body carrying one optional favorite list id, null by default.
 */
package favorite.model

import kotlinx.serialization.Serializable

@Serializable(with = GetFavoriteListUrlRequestSerializer::class)
public data class GetFavoriteListUrlRequest(
  public val favoriteListId: Long? = null
) {
  public companion object
}
