/*
 * Holds decoded transaction data for kotlinx.serialization. Each amount comes both as a Double and
 * as a String. Every property is nullable and defaults to null, so JSON keys that are missing
 * decode to null instead of failing.
 */
package brirodex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This serial name, not the class name, becomes the descriptor name that polymorphic serialization
 * writes as the type.
 */
@Serializable
@SerialName("com.lcw.feature.checkout.data.model.brirodex.BriroDexTransactionDto")
data class BriroDexTransactionDto(
    val refundMoney: Double? = null,
    val refundMoneyString: String? = null,
    val returnMoneyInfo: String? = null,
    val briroDexString: String? = null,
    val briroDex: Double? = null,
    val availableBalance: Double? = null,
    val availableBalanceString: String? = null,
    val isWalletBalanceAvailable: Boolean? = null,
    val accountInfoWithMoney: String? = null,
    val accountInfo: String? = null,
    val walletTransactionList: ArrayList<WalletTransactionDto>? = null,
)
