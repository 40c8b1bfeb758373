package com.lcw.feature.checkout.domain.model.brirodex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * BriroDexUiModel is a data model object which contains the detailed information of customers wallet
 * @property refundMoney refundable amount in double format
 * @property refundMoneyString refundable amount in string format
 * @property returnMoneyInfo return money content
 * @property briroDexString briroDex amount in string format
 * @property briroDex briroDex amount in double format
 * @property availableBalance availableBalance amount in double format
 * @property availableBalanceString availableBalance amount in string format
 * @property isWalletBalanceAvailable true if the Lcw money balance is displayed
 * @property accountInfoWithMoney Description of the money in customers ACCOUNT
 * @property accountInfo Description of message in customers ACCOUNT
 * @property walletTransactionList List of transactions in customers wallet
 * @property isTransferButtonVisible true if the Transfer button is displayed
 * @property lcwParaPage LcwPara webScreen url
 */
@Parcelize
public data class BriroDexUiModel(
    public val refundMoney: Double,
    public val refundMoneyString: String,
    public val returnMoneyInfo: String,
    public val briroDexString: String,
    public val briroDex: Double,
    public val availableBalance: Double,
    public val availableBalanceString: String,
    public val isWalletBalanceAvailable: Boolean,
    public val accountInfoWithMoney: String,
    public val accountInfo: String,
    public val walletTransactionList: ArrayList<WalletTransactionUiModel>,
    public val isTransferButtonVisible: Boolean,
    public val lcwParaPage: String
) : Parcelable {
    /** walletTransactionList, under the name the wallet screen reads it by. */
    public val transactions: ArrayList<WalletTransactionUiModel> get() = walletTransactionList
}
