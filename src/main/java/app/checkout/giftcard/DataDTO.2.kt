package app.checkout.giftcard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent keys decode to null, and cards may also hold null
 * entries.
 */
@Serializable
data class DataDTO(
    @SerialName("cards")
    val cards: List<CardDTO?>? = null,
    @SerialName("errorCode")
    val errorCode: String? = null,
    @SerialName("errorMessage")
    val errorMessage: String? = null,
    @SerialName("maxCardCount")
    val maxCardCount: Int? = null,
    @SerialName("status")
    val status: Boolean? = null,
    @SerialName("totalBalance")
    val totalBalance: Double? = null,
    @SerialName("totalBalanceStr")
    val totalBalanceStr: String? = null
)
