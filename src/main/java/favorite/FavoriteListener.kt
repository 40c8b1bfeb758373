package favorite

/** The product detail page's favourite toggle: the product whose heart was tapped, by its id. */
interface FavoriteListener {
    fun onFavoriteToggled(productId: Long)
}
