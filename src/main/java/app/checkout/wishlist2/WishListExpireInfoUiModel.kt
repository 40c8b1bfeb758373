/*
 * Carries a wish list's expiry flag, title and message; all fields have defaults, so an empty
 * instance means not expired.
 */
package app.checkout.wishlist2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit SerialName fixes the serialized type name to a package path that differs from this
 * class's own package.
 */
@Serializable
@SerialName("com.lcw.feature.checkout.domain.model.basket.wishlist.WishListExpireInfoUiModel")
data class WishListExpireInfoUiModel(
    val isWishListExpire: Boolean = false,
    val expireInfoTitle: String = "",
    val expireInfoMessage: String = ""
)
