/*
 * Serializable payload holding one customer gift card id, which defaults to null when unset.
 */
package app.checkout.giftcard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.checkout.data.model.giftcard.list.DeleteGiftCardRequest")
data class DeleteGiftCardRequest(
    @SerialName("customerGiftCardId")
    val customerGiftCardId: Long? = null
)
