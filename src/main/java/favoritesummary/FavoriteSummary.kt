package favoritesummary

/** The favourites summary the favourites repository loads: its items. */
data class FavoriteSummary(val items: List<Any?> = emptyList())
