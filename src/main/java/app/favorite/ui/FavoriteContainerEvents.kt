package app.favorite.ui

/** Reloads the container after the favourites changed elsewhere (the changed flag is cleared). */
object RefreshEvent : FavoriteContainerEvent

/** Loads the container's state. */
object LoadEvent : FavoriteContainerEvent
