package favorite.model

/** An entry of a shared favourites list: the server sends it as it sends a favourites list's entry. */
typealias SharedFavoriteItemDto = FavoriteGoodsDto
