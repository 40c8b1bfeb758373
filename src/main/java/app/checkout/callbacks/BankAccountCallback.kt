package app.checkout.callbacks

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.BankAccountListUiModel

/** A bank account row of the return's refund: the account chosen, or its delete icon tapped. */
interface BankAccountCallback {
    fun onBankAccountClick(item: BankAccountListUiModel)
    fun onDeleteBankAccount(item: BankAccountListUiModel)
}
