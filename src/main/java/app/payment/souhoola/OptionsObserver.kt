/*
 * Collects untyped flow values for the options fragment, with kind fixing how each value is read:
 * 0 toasts a message string, 1 toasts a string resource id, 2 treats a select-tenure response as
 * the signal to move on to the transaction summary, and any other kind hands a plans response to
 * populateInstallmentPlans.
 */
package app.payment.souhoola

import app.util6.showToast
import com.obremex.obremex_sdk.data.model.response.souhoola3.Souhoola3InstallmentPlansResponse
import com.obremex.obremex_sdk.data.model.response.souhoola3.Souhoola3SelectTenureResponse
import com.obremex.obremex_sdk.ui.payment_methods.eg.souhoola.options.SouhoolaOptionsFragment
import com.belrator.android.R
import kotlinx.coroutines.flow.FlowCollector

internal class OptionsObserver(
    private val fragment: SouhoolaOptionsFragment,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                (value as String?)?.let { fragment.showToast(it) }
            }

            1 -> {
                (value as Int?)?.let { fragment.showToast(fragment.getString(it)) }
            }

            2 -> {
                (value as Souhoola3SelectTenureResponse?)?.let {
                    // Arguments are filled only if the fragment has a bundle; the same bundle is
                    // then passed to navigate.
                    fragment.arguments?.putParcelable(
                        "installmentPlans",
                        fragment.viewModel.selectedPlan
                    )
                    fragment.arguments?.putString(
                        "financedAmount",
                        fragment.viewModel.installmentPlans.value?.financedAmount.toString()
                    )
                    fragment.arguments?.putString(
                        "downPayment",
                        fragment.binding.inputField.editText.text.toString()
                    )
                    fragment.navController.navigate(
                        R.id.navigation_open_transaction_summary_from_options,
                        fragment.arguments
                    )
                    // Resets the event to null, a value every branch here ignores.
                    fragment.viewModel.navigationEvent.value = null
                }
            }

            else -> {
                (value as Souhoola3InstallmentPlansResponse?)?.let {
                    fragment.populateInstallmentPlans(it)
                }
            }
        }
    }
}
