/*
 * Reacts to values from the OTP screen's flows by navigating or showing an error toast on the
 * given fragment. The kind fixed at construction picks how each value is read.
 */
package app.valu.otp

import androidx.core.os.bundleOf
import com.belrator.android.R
import com.obremex.obremex_sdk.ui.payment_methods.eg.valu.otp_verification.ValuOtpVerificationFragment
import kotlinx.coroutines.flow.FlowCollector
import payment.TamaraPaymentDetails
import app.util6.ToastHelper

// Kind 0 receives failure messages, any other kind receives OTP verification results.
internal class ValuOtpStateCollector(
    private val fragment: ValuOtpVerificationFragment,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A null message is ignored. A non-null value that is not a String makes the cast
                // throw.
                val message = value as String? ?: return
                fragment.navController().navigate(
                    R.id.navigation_open_fragment_fail,
                    bundleOf("errorText" to message),
                )
            }

            else -> {
                // Null details are ignored, so the screen stays as it is.
                val deets = value as TamaraPaymentDetails? ?: return
                // showOptions is checked before isSuccess, so details with both flags set go to
                // the options screen.
                if (deets.showOptions) {
                    // The reference is added to the fragment's own arguments, and that same bundle
                    // is passed to the next screen. If the fragment has no arguments, nothing is
                    // stored and null is passed. The !! throws when showOptions comes without a
                    // reference.
                    fragment.arguments?.putString(
                        /* key = */ "transactionReference",
                        /* value = */ deets.transactionReference!!
                    )
                    fragment.navController()
                        .navigate(
                            R.id.navigation_open_otp_from_valu_options,
                            fragment.arguments
                        )
                } else if (deets.isSuccess) {
                    // The success screen receives only payResponse, under the key payResponse.
                    fragment.navController()
                        .navigate(
                            R.id.navigation_open_success_from_valu_otp,
                            bundleOf("payResponse" to deets.payResponse)
                        )
                } else {
                    // Falls back to the wrong-OTP string resource when the details carry no error
                    // message.
                    val message = deets.errorMessage ?: fragment.getString(R.string.obremex_sdk_error_wrong_otp)
                    ToastHelper.showError(fragment, message)
                }
            }
        }
    }
}
