/*
 * Turns values collected from the payment view model's flows into screen actions, choosing the
 * handling by the observer kind it was built with. Kind 0 takes an error text and opens the fail
 * screen, and kind 1 takes a string resource id and shows it as a toast. Kind 2 takes payment
 * details and opens either the 3-D Secure screen or the fail screen. Any other kind takes the
 * email and mobile pair and enables or disables the pay button. The kind must match the flow being
 * collected, because each branch casts the value to its own type.
 */
package app.payment.tabby

import android.os.Bundle
import androidx.core.os.bundleOf
import com.belrator.android.R
import com.obremex.obremex_sdk.ui.payment_methods.uae.tabby.TabbyFragment
import kotlinx.coroutines.flow.FlowCollector
import payment.TamaraPaymentDetails
import app.util6.ToastHelper

class TabbyFlowCollector(
    private val fragment: TabbyFragment,
    private val observerType: Int)
    : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when(observerType){
            0 -> {
                (value as String?)?.let {
                    fragment.navController().navigate(
                        R.id.navigation_open_fragment_fail,
                        bundleOf("errorText" to value)
                    )
                }
            }
            1 -> {
                (value as Int?)?.let { message ->
                    ToastHelper.show(fragment, fragment.getString(message))
                }
            }
            2 -> {
                (value as TamaraPaymentDetails?)?.let { paymentDetails ->
                    if (paymentDetails.requiresThreeDSecure) {
                        fragment.navController().navigate(
                            R.id.navigation_open_three_d_secure_from_tabby,
                            Bundle().apply {
                                putString("three_d_url_key", paymentDetails.threeDSecureUrl)
                                putParcelable("payment_method", fragment.paymentMethod)
                                // A null transaction id throws here, so it must be set whenever
                                // 3-D Secure is required.
                                putInt("transaction_id", paymentDetails.transactionId!!)
                            }
                        )
                    } else {
                        // When no 3-D Secure step is needed, the details' error text decides what
                        // the fail screen shows.
                        fragment.navController().navigate(
                            R.id.navigation_open_fragment_fail,
                            bundleOf("errorText" to paymentDetails.errorText)
                        )
                    }
                }
            }
            else -> {
                // The list comes from combining the email and mobile states, so index 0 is the
                // email and index 1 is the mobile value.
                val data = value as List<String>
                val email = data[0]
                val phone = data[1]
                // Pay button is enabled only when the picker is checked, the mobile input does not start with "0" and the email is valid
                fragment.binding.payButton.isEnabled =
                    fragment.binding.countryPicker.isValidFullNumber
                            && !fragment.binding.mobileInput.text.startsWith("0")
                            && fragment.viewModel.isValidEmail(email)
            }
        }
    }
}
