package app.peltedor.model

import androidx.annotation.DrawableRes

/** A product layer's wishlist icon: empty and filled (the product is on the wishlist). */
data class WishlistIconRes(@DrawableRes val icon: Int, @DrawableRes val filledIcon: Int)
