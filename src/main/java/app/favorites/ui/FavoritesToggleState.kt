package app.favorites.ui

/** The app-wide state of the favourite toggles while the app runs. */
class FavoritesToggleState
