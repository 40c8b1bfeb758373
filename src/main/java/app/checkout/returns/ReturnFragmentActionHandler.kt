/*
 * Runs one of the return option screen's deferred actions, chosen by the actionId fixed at
 * construction, and returns its result as Any. Some ids send an event to the fragment's view model
 * and return Unit. Others build a list adapter, read a fragment argument or open a child sheet
 * whose result comes back through ReturnFragmentResultHandler. Callers must cast the result to
 * what their id produces.
 */
package app.checkout.returns

import androidx.core.os.bundleOf
import app.checkout.adapter3.BankAccountAdapter
import app.checkout.adapter3.OrderItemsAdapter
import app.checkout.adapter3.RefundPlanListAdapter
import app.checkout.adapter3.ReturnOptionAdapter
import app.checkout.adapter3.ReturnShippingCompanyAdapter
import app.checkout.adapter3.StoreAddressAdapter
import app.checkout.address8.AddStoreAddressFragment

class ReturnFragmentActionHandler(private val fragment: ReturnOptionFragment, private val actionId: Int) : Function0<Any> {
    override fun invoke(): Any {
        // Ids 0 and 6 send the same refund plan event. Every id from 13 up, and every negative id,
        // falls to the else branch.
        return when (actionId) {
            0 -> {
                fragment.viewModel.onEvent(OnRefundPlanClick)
                Unit
            }
            1 -> {
                fragment.requireArguments().getBoolean("isSellerStore")
            }
            2 -> OrderItemsAdapter(fragment.stringResourceManager)
            3 -> ReturnOptionAdapter(fragment)
            4 -> ReturnShippingCompanyAdapter(fragment)
            5 -> StoreAddressAdapter(fragment)
            6 -> {
                fragment.viewModel.onEvent(OnRefundPlanClick)
                Unit
            }
            7 -> {
                // The cast throws unless the purchase state currently holds OnPurchaseChecked, so
                // this id only works once that state is reached.
                val refundPlanList = (fragment.viewModel.purchaseState.value as OnPurchaseChecked).refundPlanList
                RefundPlanListAdapter(fragment, refundPlanList)
            }
            8 -> BankAccountAdapter(fragment)
            9 -> {
                fragment.viewModel.onEvent(OnStoreSelectionReset)
                Unit
            }
            10 -> {
                fragment.viewModel.onEvent(OnPaymentSelectionReset)
                Unit
            }
            11 -> {
                fragment.viewModel.onEvent(OnRefundSelectionReset)
                Unit
            }
            12 -> {
                // Both middle arguments are true when the adapter value is true, and null when it
                // is false or not a Boolean.
                val addStoreAddressFragment = AddStoreAddressFragment.newInstance(
                    false,
                    (fragment.returnOptionAdapter.value as? Boolean)?.let { if (it) true else null },
                    (fragment.returnOptionAdapter.value as? Boolean)?.let { if (it) true else null },
                    false
                )
                // A picked store comes back through result handler 0 as a SaveStore event.
                addStoreAddressFragment.countyAdapterFactory = ReturnFragmentResultHandler(fragment, 0)
                addStoreAddressFragment.show(fragment.childFragmentManager, "AddStoreAddressFragment")
                Unit
            }
            else -> {
                val bankAccountListItems = (fragment.viewModel.returnOptionState.value as ReturnOptionUiState).bankList
                val bottomSheetFragment = AddNewIbanBottomSheetFragment()
                bottomSheetFragment.arguments = bundleOf("BANK_ACCOUNT_LIST" to bankAccountListItems)
                // A new bank account comes back through result handler 1 as OnAddBankAccount.
                bottomSheetFragment.presenter = ReturnFragmentResultHandler(fragment, 1)
                bottomSheetFragment.show(fragment.parentFragmentManager, "AddNewIbanBottomSheetFragment")
                Unit
            }
        }
    }

}
