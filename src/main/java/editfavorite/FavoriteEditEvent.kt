package editfavorite

/** A one-shot event of the favourites editing screen: go back, open a collection, ask before deleting. */
sealed interface FavoriteEditEvent
