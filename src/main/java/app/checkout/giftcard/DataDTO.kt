/*
 * Carries a list of CardDTO entries with status, error and balance fields; the list, its entries
 * and every field may be null.
 */
package app.checkout.giftcard

import kotlinx.serialization.Serializable

@Serializable
data class DataDTO(
    val cards: List<CardDTO?>? = null,
    val errorCode: String? = null,
    val errorMessage: String? = null,
    val maxCardCount: Int? = null,
    val status: Boolean? = null,
    val totalBalance: Double? = null,
    val totalBalanceStr: String? = null
)
