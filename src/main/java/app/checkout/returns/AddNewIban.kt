/*
 * Event that carries a newly saved bank account back to the return screen.
 */
package app.checkout.returns

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.BankAccountListUiModel

data class AddNewIban(val bankAccountUiModel: BankAccountListUiModel) : ReturnOptionEvent
