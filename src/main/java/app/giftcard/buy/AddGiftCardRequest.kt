/*
 * Nullable request body for adding a gift card; the secondary constructor sets quantity to 1.
 */
package app.giftcard.buy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization builds instances only through the primary constructor, so decoded requests
 * keep whatever quantity the JSON gives.
 */
@Serializable
@SerialName("com.lcw.feature.checkout.data.model.giftcard.buy.AddGiftCardRequest")
data class AddGiftCardRequest(
    val productId: Long? = null,
    val quantity: Int? = null,
    val price: Double? = null,
    val senderName: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val priteRixTemplateId: Long? = null
) {
    // Request for a single gift card.
    constructor(
        productId: Long?,
        price: Double?,
        senderName: String?,
        email: String?,
        phoneNumber: String?,
        priteRixTemplateId: Long?
    ) : this(productId, 1, price, senderName, email, phoneNumber, priteRixTemplateId)
}
