/*
 * Holds an optional message and wish list id, both null by default.
 */
package app.checkout.wishlist

import kotlinx.serialization.Serializable

@Serializable(with = CreateWishListDtoSerializer::class)
data class CreateWishListDto(
    val message: String? = null,
    val wishListId: String? = null
)
