package app.basket.mapper

import brirodex.BriroDexTransactionsResponse
import com.lcw.feature.checkout.domain.model.brirodex.BriroDexUiModel
import com.lcw.feature.checkout.domain.model.brirodex.WalletTransactionUiModel
import extensions.orFalse
import extensions.toDoubleOrZero
import lists.toArrayList

/**
 * Every numeric field falls back to zero and every text to "", so a null response still
 * yields a complete model.
 */
fun BriroDexTransactionsResponse?.toBriroDexUiModel(): BriroDexUiModel {
    // All fields below come from this nested object; when it is null, every field takes
    // its default.
    val moneyTransaction = this?.briroDexTransaction
    // isTransferButtonVisible is true only when briroDex is present and above zero. A null value
    // falls back to -1.0, so it is false, and exactly 0.0 is also false.
    return BriroDexUiModel(
        refundMoney = moneyTransaction?.refundMoney.toDoubleOrZero(),
        refundMoneyString = moneyTransaction?.refundMoneyString.orEmpty(),
        returnMoneyInfo = moneyTransaction?.returnMoneyInfo.orEmpty(),
        briroDexString = moneyTransaction?.briroDexString.orEmpty(),
        briroDex = moneyTransaction?.briroDex.toDoubleOrZero(),
        availableBalance = moneyTransaction?.availableBalance.toDoubleOrZero(),
        availableBalanceString = moneyTransaction?.availableBalanceString.orEmpty(),
        isWalletBalanceAvailable = moneyTransaction?.isWalletBalanceAvailable.orFalse(),
        accountInfoWithMoney = moneyTransaction?.accountInfoWithMoney.orEmpty(),
        accountInfo = moneyTransaction?.accountInfo.orEmpty(),
        walletTransactionList = moneyTransaction?.walletTransactionList?.map {
            // A null transaction list becomes an empty ArrayList.
            WalletTransactionUiModel(
                transactionDate = it.transactionDate.orEmpty(),
                description = it.description.orEmpty(),
                transactionType = it.transactionType.orEmpty(),
                amount = it.amount.orEmpty()
            )
        }?.toArrayList() ?: arrayListOf(),
        isTransferButtonVisible = (moneyTransaction?.briroDex ?: -1.0) > 0.0,
        lcwParaPage = "https://www.store.example/CheckPageLogin?activeTab=Wallet&activeTabText=Wallet%20Money"
    )
}
