/*
 * Passes a value returned from a child screen to the return option view model. The actionId
 * decides how to cast the value and which event to send, and a value of the wrong type throws
 * ClassCastException.
 */
package app.checkout.returns

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.BankAccountListUiModel
import purchase.PurchaseItemUiModel
import app.spinner.SpinnerItem

class ReturnFragmentResultHandler(private val fragment: ReturnOptionFragment, private val actionId: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (actionId) {
            0 -> fragment.viewModel.onEvent(SaveStore((p1 as PurchaseItemUiModel).storeCode))
            1 -> fragment.viewModel.onEvent(OnAddBankAccount(p1 as BankAccountListUiModel))
            else -> fragment.viewModel.onEvent(NationDetailClick((p1 as SpinnerItem).id, p1.text))
        }
    }
}
