/*
 * Wraps one BankAccountListUiModel so a bank account can be passed around as a single immutable
 * value.
 */
package app.checkout.returnpayment

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.BankAccountListUiModel

data class InsertBankAccountUiModel(
    val bankAccount: BankAccountListUiModel,
)
