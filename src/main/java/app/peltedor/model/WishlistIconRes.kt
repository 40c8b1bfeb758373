package app.peltedor.model

import androidx.annotation.DrawableRes

/** A product layer's wishlist icon: empty and filled (the product is on the wishlist). */
data class WishlistIconRes(@DrawableRes val icon: Int, @DrawableRes val filledIcon: Int) {
    /** The icons under the names the wishlist result task reads them by. */
    val addedIcon: Int get() = filledIcon
    val removedIcon: Int get() = icon
}
