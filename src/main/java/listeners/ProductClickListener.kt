package listeners

/**
 * Holds the favourites screen's view model for the product cards' clicks while the screen lives:
 * FavoritesFragment sets it in onViewCreated and clears it in onDestroy.
 */
class ProductClickListener {
    var listener: Any? = null

    /** The held view model, as the cards' click callbacks read it. */
    val value: Any?
        get() = listener
}
