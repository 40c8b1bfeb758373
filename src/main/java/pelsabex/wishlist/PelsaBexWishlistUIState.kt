/*
 * Screen state holding the wish list items that the fragment's list adapter displays.
 */
package pelsabex.wishlist

import app.checkout.wishlist2.WishListItemUiModel

data class PelsaBexWishlistUIState(
    val getWishList: List<WishListItemUiModel>,
)
