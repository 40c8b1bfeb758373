/*
 * Tells whether the wish list has expired, with a title and message.
 */
package app.checkout.wishlist

import kotlinx.serialization.Serializable

@Serializable
data class WishListExpireInfo(
    val isWishListExpire: Boolean?,
    val expireInfoTitle: String?,
    val expireInfoMessage: String?
)
