package editfavorite

/** What the user does on the favourites editing screen: tap a favourite, pick a collection for them. */
sealed interface FavoriteEditAction
