/*
 * Describes one gift-card transaction decoded by kotlinx.serialization; every field is nullable
 * and defaults to null when its key is absent.
 */
package app.checkout.giftcard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Amount and time each come in two fields, and even dateTime stays a String, unparsed.
 */
@Serializable
@SerialName("com.lcw.feature.checkout.data.model.giftcard.list.GiftCardTransactionDTO")
data class GiftCardTransactionDTO(
    @SerialName("amount")
    val amount: Double? = null,
    @SerialName("amountString")
    val amountString: String? = null,
    @SerialName("cardNumber")
    val cardNumber: String? = null,
    @SerialName("dateTime")
    val dateTime: String? = null,
    @SerialName("dateTimeString")
    val dateTimeString: String? = null,
    @SerialName("description")
    val description: String? = null,
    @SerialName("orderNumber")
    val orderNumber: String? = null
)
