/*
 * Groups a refund option, lists of bank accounts and banks, and a next-step string into a data
 * class with value equality, copy and component functions.
 */
package app.parcel10

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.RefundOptionUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.BankAccountListUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.BankUiModel

data class ReturnPaymentOption(
    val refundOptions: RefundOptionUiModel,
    val bankAccountList: ArrayList<BankAccountListUiModel>,
    val bankList: ArrayList<BankUiModel>,
    val nextStep: String
)
