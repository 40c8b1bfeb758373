package favorite.model

import kotlinx.serialization.Serializable

/**
 * An entry of a favourites list as the server sends it; nothing reads its fields yet.
 */
@Serializable
class FavoriteGoodsDto
