package favorites.ui

/** A one-shot effect of the favourites screen: a dialog, sheet or screen that it opens. */
sealed interface FavoriteAction
