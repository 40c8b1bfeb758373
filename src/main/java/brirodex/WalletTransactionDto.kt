/*
 * Describes one walletTransactionList item. Its nullable String fields have no defaults, so under
 * default Json settings each key must be present, although its value may be null.
 */
package brirodex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.checkout.data.model.brirodex.WalletTransactionDto")
data class WalletTransactionDto(
    val transactionDate: String?,
    val description: String?,
    val transactionType: String?,
    val amount: String?,
)
