/*
 * Handles values from the valU options view model's flows for one fragment, with kind deciding
 * what a value means. Kinds 0 to 2 only restart the debounce timer, 3 and 4 show toasts, 5
 * navigates on a payment result, and any other kind shows tenures. Each branch casts the value to
 * the type it expects, so a value of another type throws ClassCastException, while a null value is
 * ignored.
 */
package app.valu.options

import com.belrator.android.R
import com.obremex.obremex_sdk.data.model.response.ValuTenuresInquiryResponse
import com.obremex.obremex_sdk.ui.payment_methods.eg.valu.options.ValuOptionsFragment
import android.os.Bundle
import app.util6.ToastHelper
import kotlinx.coroutines.flow.FlowCollector
import payment.TamaraPaymentDetails

class ValuOptionsCollector(
    private val fragment: ValuOptionsFragment,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // The emitted value is ignored; only the arrival of an event matters.
            0, 1, 2 -> {
                fragment.restartDebounceTimer()
            }
            3 -> {
                (value as String?)?.let { paymentError ->
                    ToastHelper.show(fragment, paymentError)
                }
            }
            // The value is a string resource id, resolved through the fragment.
            4 -> {
                (value as Int?)?.let { messageId ->
                    ToastHelper.show(fragment, fragment.getString(messageId))
                }
            }
            5 -> {
                (value as TamaraPaymentDetails?)?.let { paymentDetails ->
                    when {
                        // needsOtp is checked before isSuccess, so a result with both set goes to
                        // the OTP screen.
                        paymentDetails.needsOtp -> {
                            // Throws if the reference is null; if the fragment has no arguments,
                            // both puts are skipped and navigation gets null.
                            fragment.arguments?.putString("transactionReference", paymentDetails.transactionReference!!)
                            // Throws if the arguments hold no mobileNumber.
                            fragment.arguments?.putString("mobileNumber", fragment.arguments?.getString("mobileNumber")!!)
                            fragment.navController().navigate(
                                R.id.navigation_open_otp_from_valu_options,
                                fragment.arguments
                            )
                        }
                        paymentDetails.isSuccess -> {
                            fragment.navController().navigate(R.id.navigation_open_fragment_success, null)
                        }
                        else -> {
                            // The fail screen gets the error text in a fresh bundle; the
                            // fragment's arguments are not passed on.
                            fragment.navController().navigate(
                                R.id.navigation_open_fragment_fail,
                                Bundle().apply { putString("errorText", paymentDetails.errorText) }
                            )
                        }
                    }
                }
            }
            else -> {
                (value as ValuTenuresInquiryResponse?)?.let { inquiryResponse ->
                    fragment.showTenures(inquiryResponse)
                }
            }
        }
    }
}
