/*
 * Carries gift-card and return-money balances with a list of gift-card transactions, decoded
 * through kotlinx.serialization; each field defaults to null, so absent keys still decode.
 */
package app.checkout.giftcard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each balance arrives twice, as a Double and as a separate String; the transaction list and each
 * of its entries may be null.
 */
@Serializable
@SerialName("com.lcw.feature.checkout.data.model.giftcard.list.DataTransactionDTO")
data class DataTransactionDTO(
    @SerialName("giftCardMoneyInfo")
    val giftCardMoneyInfo: String? = null,
    @SerialName("giftCardTransactionList")
    val giftCardTransactionList: List<GiftCardTransactionDTO?>? = null,
    @SerialName("giftCardMoneyTotal")
    val giftCardMoneyTotal: Double? = null,
    @SerialName("giftCardMoneyTotalString")
    val giftCardMoneyTotalString: String? = null,
    @SerialName("giftCardMoneyWallet")
    val giftCardMoneyWallet: Double? = null,
    @SerialName("giftCardMoneyWalletString")
    val giftCardMoneyWalletString: String? = null,
    @SerialName("returnMoneyInfo")
    val returnMoneyInfo: String? = null,
    @SerialName("returnMoneyWallet")
    val returnMoneyWallet: Double? = null,
    @SerialName("returnMoneyWalletString")
    val returnMoneyWalletString: String? = null
)
