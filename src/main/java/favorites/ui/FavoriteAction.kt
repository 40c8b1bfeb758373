package favorites.ui

/** A one-shot effect of the favourites screen: a dialog, sheet or screen that it opens (NavigationAction's too). */
interface FavoriteAction
