package favorites.ui

/** What the user does to one favourite's card: delete it, confirm the deletion, add or remove a recently seen one. */
sealed interface FavoriteItemAction
