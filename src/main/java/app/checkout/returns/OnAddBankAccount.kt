/*
 * Click event carrying the bank account model chosen to be added.
 */
package app.checkout.returns

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.BankAccountListUiModel

data class OnAddBankAccount(
    val bankAccountUiModel: BankAccountListUiModel,
): ReturnClickEvent
