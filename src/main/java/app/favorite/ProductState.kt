package app.favorite

/** A product's favourite state as the server took a heart tap: whether it is among the favourites now. */
data class ProductState(val productInFavorite: Boolean)
