package pelsabex.wishlist

/**
 * The view model creates this with an empty list as its initial state.
 */
data class PelsaBexWishlistUIState(
    val getWishList: List<ProductDto>,
)
