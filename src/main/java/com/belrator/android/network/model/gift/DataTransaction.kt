/*
 * Describes refund, wallet balance and account details plus a list of wallet transactions, and
 * binds each property to the same-named JSON key through Gson's SerializedName.
 */
package com.belrator.android.network.model.gift

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.WalletTransaction

/**
 * briroDexString, isWalletBalanceAvailable and walletTransactionList are non-null types, but Gson
 * fills fields reflectively, so a key missing from the JSON can still leave them null at runtime.
 */
data class DataTransaction(
    @SerializedName(value = "refundMoney") val refundMoney: Double?,
    @SerializedName(value = "refundMoneyString") val refundMoneyString: String?,
    @SerializedName(value = "returnMoneyInfo") val returnMoneyInfo: String?,
    @SerializedName(value = "briroDexString") val briroDexString: String,
    @SerializedName(value = "briroDex") val briroDex: Double?,
    @SerializedName(value = "availableBalance") val availableBalance: Double?,
    @SerializedName(value = "availableBalanceString") val availableBalanceString: String?,
    @SerializedName(value = "isWalletBalanceAvailable") var isWalletBalanceAvailable: Boolean,
    @SerializedName(value = "accountInfoWithMoney") var accountInfoWithMoney: String?,
    @SerializedName(value = "accountInfo") var accountInfo: String?,
    @SerializedName(value = "walletTransactionList") var walletTransactionList: List<WalletTransaction>
)
