package insertgiftcard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The body of GiftCardService.insertGiftCard: the card to add to the customer's list, by the two
 * numbers that the list's cards (app.checkout.giftcard.CardDTO) carry.
 */
@Serializable
@SerialName("com.lcw.feature.checkout.data.model.giftcard.list.InsertGiftCardRequest")
data class InsertGiftCardRequest(
    @SerialName("cardNumber")
    val cardNumber: String? = null,
    @SerialName("serialNumber")
    val serialNumber: String? = null
)
