/*
 * Handles values from the Tamara view model's flows for the payment screen, with the mode choosing
 * how each value is cast. Failure texts open the fail screen, string ids show a toast, payment
 * details route to 3-D Secure or failure, and phone and email pairs toggle the pay button.
 */
package tamara

import android.os.Bundle
import com.belrator.android.R
import com.obremex.obremex_sdk.ui.payment_methods.uae.tamara.TamaraFragment
import app.ui.binding.TamaraPaymentBinding
import app.functions.TextFormatter
import kotlinx.coroutines.flow.FlowCollector
import payment.TamaraPaymentDetails
import app.util6.ToastHelper as ToastUtil

class TamaraResultCollector(
    private val fragment: TamaraFragment,
    private val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // A null message is ignored, so nothing navigates.
                val message = value as String? ?: return
                fragment.navController().navigate(
                    R.id.navigation_open_fragment_fail,
                    TextFormatter.bundleOf("errorText", message)
                )
            }
            1 -> {
                val resourceId = value as Int? ?: return
                ToastUtil.showToast(fragment, fragment.getString(resourceId))
            }
            2 -> {
                val event = value as TamaraPaymentDetails? ?: return
                if (event.needsThreeDs) {
                    fragment.navController().navigate(
                        R.id.navigation_open_three_d_secure_from_tamara,
                        Bundle().apply {
                            putString("three_d_url_key", event.threeDsUrl)
                            putParcelable("payment_method", fragment.paymentMethod)
                            // transactionId must be set whenever 3-D Secure is needed, because a
                            // null here throws.
                            putInt("transaction_id", event.transactionId!!)
                        }
                    )
                } else {
                    // Without 3-D Secure, the details' errorText is shown on the fail screen.
                    fragment.navController().navigate(
                        R.id.navigation_open_fragment_fail,
                        Bundle().apply { putString("errorText", event.errorText) }
                    )
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val value = value as List<String>
                // The list must hold at least two entries, phone then email. The phone entry is
                // not checked here; the country picker's own number is checked instead.
                val (phone, email) = value
                val binding = fragment.binding as TamaraPaymentBinding
                val viewModel = fragment.viewModel as TamaraViewModel
                binding.payButton.setEnabled(binding.countryPicker.isValidFullNumber() && viewModel.isValidEmail(email))
            }
        }
    }
}
