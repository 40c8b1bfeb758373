/*
 * Collects one of the view model's flows, chosen by case, and reacts to each value by navigating
 * through M1() or by enabling the pay button. Case 0 sends errors to the fail screen and case 1
 * sends payment details to OTP entry. Case 2 routes card results to 3-D Secure, success, pending
 * or fail. Any other case ties the pay button to form validity, so each call handles only one
 * stream.
 */
package app.card

import android.os.Bundle
import androidx.core.os.bundleOf
import com.belrator.android.R
import com.obremex.obremex_sdk.ui.payment_methods.common.card.new_card.NewCardFragment
import payment.TamaraPaymentDetails

internal suspend fun NewCardFragment.observeNewCardState(case: Int) {
    when(case){
        0 ->O1().errorFlow.collect{ it?.let {
            val args = bundleOf("errorText" to it)
            M1().navigate(R.id.navigation_open_fragment_fail, args)
        }
        }
        // A non-null value that is not TamaraPaymentDetails makes this cast throw
        // ClassCastException.
        1 ->  O1().eventFlow.collect{(it as TamaraPaymentDetails?)?.let {
            val bundle = Bundle()
            bundle.putString("payment_id", it.transactionId?.toString())
            bundle.putParcelable("payment_method", paymentMethod)
            M1().navigate(R.id.navigation_open_otp_from_new_card, bundle)
        }
        }
        2 -> O1().cardSourceState.collect{it?.let {
            val errorText = it.errorText
            // The 3-D Secure flag is checked before success and pending, so it wins when several
            // flags are set; transactionId!! throws if it is null.
            if (it.isThreeDs){
                val bundle = Bundle()
                bundle.putString("three_d_url_key", it.threeDsUrl)
                bundle.putParcelable("payment_method", paymentMethod)
                bundle.putInt("transaction_id", it.transactionId!!)
                M1().navigate(R.id.navigation_open_three_d_secure_from_new_card, bundle)
            }else if (it.isSuccess){
                M1().navigate(R.id.navigation_open_success_from_new_card, bundleOf("payResponse" to it.payResponse))
            }else if (it.isPending){
                val bundle = Bundle()
                // Falls back to the bundled pending message when the result carries no text.
                bundle.putString("pendingText", errorText ?: getString(R.string.obremex_sdk_pending_text_message))
                M1().navigate(R.id.navigation_open_pending_from_new_card, bundle)
            }else {
                val args = bundleOf("errorText" to errorText)
                M1().navigate(R.id.navigation_open_fail_from_new_card, args)
            }
            // Resets cardSourceFlow to null after routing; null values are skipped by the let.
            O1().cardSourceFlow.value = null
        }
        }
        // Pay is enabled only when all four fields pass (the view model's check of the form).
        else -> O1().formValidState.collect {
            L1().payButton.isEnabled = it
        }
    }
}
