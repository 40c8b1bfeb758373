package favorite

/** The product detail page's colour options: the option tapped, by its id. */
interface FavoriteListener {
    fun onFavoriteToggled(productId: Long)
}
