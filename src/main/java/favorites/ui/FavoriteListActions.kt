package favorites.ui

/** The favourite list scrolls back to its first product. */
object ScrollToTop : FavoriteAction

/** The home tab opens (the empty list's start shopping button). */
object NavigateToHome : FavoriteAction, FragmentTarget
