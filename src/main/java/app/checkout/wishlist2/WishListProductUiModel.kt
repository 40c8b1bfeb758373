package app.checkout.wishlist2

import kotlinx.serialization.Serializable

/**
 * A product on the basket's wish list: which product, and how many of it.
 */
@Serializable
public data class WishListProductUiModel(@JvmField val productId: Long = -1,
    @JvmField val quantity: Int = 0)
