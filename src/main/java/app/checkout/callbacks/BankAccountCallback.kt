package app.checkout.callbacks

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.BankAccountListUiModel

/**
 * The refund bank account list's taps (BankAccountAdapter): a row chosen, or its delete button.
 * Each gets a copy of the row's account.
 */
interface BankAccountCallback {
    fun onBankAccountClick(account: BankAccountListUiModel)

    fun onDeleteBankAccount(account: BankAccountListUiModel)
}
