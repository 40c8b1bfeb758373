package com.lcw.feature.checkout.domain.model.brirodex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * WalletTransactionUiModel is a data object which contains the detailed information of wallet transaction
 * @property transactionDate Date of the wallet transaction
 * @property description Description of the wallet transaction
 * @property transactionType type of transaction
 * @property amount amount in the wallet
 */
@Parcelize
public data class WalletTransactionUiModel(
    public val transactionDate: String,
    public val description: String,
    public val transactionType: String,
    public val amount: String
) : Parcelable {
    /** transactionDate, under the name the transaction list reads it by. */
    public val date: String get() = transactionDate

    /** transactionType (the kind of money moved), under the name the transaction list reads it by. */
    public val lcwRefundMoney: String get() = transactionType
}
