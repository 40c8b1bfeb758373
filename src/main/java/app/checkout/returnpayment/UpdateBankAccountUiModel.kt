package app.checkout.returnpayment

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.BankAccountListUiModel

/**
 * Pairs a message with the customer's bank accounts.
 */
data class UpdateBankAccountUiModel(
    val message: String,
    val bankAccountList: ArrayList<BankAccountListUiModel>
)
