/*
 * One cart entry naming product, option, channel, image and quantity.
 */
package app.checkout.wishlist

import kotlinx.serialization.Serializable

/**
 * Missing keys decode as null.
 */
@Serializable
data class ProductsPelsaBexDto(
    val optionId: Long? = null,
    val image: String? = null,
    val productId: Long? = null,
    val quantity: Int? = null,
    val channelId: Long? = null,
)
