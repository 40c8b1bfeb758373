/*
 * Turns values from PostPayViewModel's flows into screen actions, with the kind chosen by type. An
 * error text opens the fail screen, and a message id shows a toast. A payment answer opens either
 * the 3-D Secure screen or the fail screen. The two inputs decide whether the button is enabled.
 * Null values for kinds 0 to 2 are ignored.
 */
package postpay

import android.os.Bundle
import androidx.core.os.bundleOf
import app.ui.binding.PostPayFragmentBinding
import app.ui.extension.toast
import com.belrator.android.R
import com.obremex.obremex_sdk.ui.payment_methods.uae.post_pay.PostPayFragment
import kotlinx.coroutines.flow.FlowCollector
import payment.TamaraPaymentDetails

class PostPayCollector(val fragment: PostPayFragment, val type: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {

        when (type) {
            // stateFlow
            0 -> {
                (value as String?)?.let { errorText ->
                    fragment.M1().navigate(
                        R.id.navigation_open_fragment_fail,
                        bundleOf("errorText" to errorText)
                    )
                }
            }

            // messageIdFlow
            1 -> {
                (value as Int?)?.let { messageId ->
                    fragment.requireContext().toast(fragment.getString(messageId))
                }
            }

            // events
            2 -> {
                (value as TamaraPaymentDetails?)?.let { tamaraPaymentDetails ->
                    if (tamaraPaymentDetails.threeDSecure) {
                        fragment.M1().navigate(
                            R.id.navigation_open_three_d_secure_from_postPay,
                            Bundle().apply {
                                putString("three_d_url_key", tamaraPaymentDetails.threeDUrl)
                                putParcelable("payment_method", fragment.paymentMethod)
                                // A null transactionId throws NullPointerException here, which
                                // propagates out of collect.
                                putInt("transaction_id", tamaraPaymentDetails.transactionId!!)
                            }
                        )
                    } else {
                        fragment.M1().navigate(
                            R.id.navigation_open_fragment_fail,
                            Bundle().apply {
                                // A null errorText is stored as null under the key.
                                putString("errorText", tamaraPaymentDetails.errorText)
                            }
                        )
                    }
                }
            }

            // the button is enabled only for a valid picker entry and e-mail
            else -> {
                (value as List<String>).let { list ->
                    val firstInput = list[0]
                    val secondInput = list[1]

                    (fragment.L1() as PostPayFragmentBinding).button.isEnabled =
                        (fragment.L1() as PostPayFragmentBinding).countryPicker.isValidFullNumber() &&
                                (fragment.O1() as PostPayViewModel).isValidEmail(firstInput)
                }
            }
        }
    }
}
