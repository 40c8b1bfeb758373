/*
 * Holds one gift card decoded with kotlinx.serialization; every field is nullable with a null
 * default, so absent keys decode to null rather than failing.
 */
package app.checkout.giftcard

import kotlinx.serialization.Serializable

@Serializable
data class CardDTO(
    val balance: Double? = null,
    val balanceString: String? = null,
    val cardInfo: String? = null,
    val cardNumber: String? = null,
    val createdDate: String? = null,
    val createdDateString: String? = null,
    val customerGiftCardId: Long? = null,
    val expirationDate: String? = null,
    val expirationDateString: String? = null,
    val isActive: Boolean? = null,
    val serialNumber: String? = null
)
