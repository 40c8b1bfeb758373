/*
 * Handles values emitted by the JazzCash flows, with tag telling which flow sent each value.
 * Depending on the value, it navigates to the failure, success or inquiry screen, shows a message,
 * or enables or disables the proceed button.
 */
package app.payment.jazzcash

import android.os.Bundle
import app.functions.TextFormatter
import app.ui.binding.JazzCashBinding
import com.belrator.android.R
import com.obremex.obremex_sdk.data.model.response.jazzCash.PayJazzCashResponse
import com.obremex.obremex_sdk.ui.payment_methods.pk.jazzcash.JazzCashFragment
import kotlinx.coroutines.flow.FlowCollector
import fragmentext.FragmentMessages

class JazzCashUiObserver(
    private val fragment: JazzCashFragment,
    private val tag: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any tag other than 0, 1 or 2 treats the value as a list of the two entered texts.
        // Destructuring reads its first two elements, so a shorter list throws. The proceed button
        // is enabled only when the lengths are 6 and 10, for example 6 digits and 10 digits; any
        // other pair disables it.
        when (tag) {
            0 -> {
                // String: error text
                if (value is String) {
                    fragment.M1().navigate(
                        R.id.navigation_open_fragment_fail,
                        TextFormatter.bundleOf("errorText", value)
                    )
                }
            }

            1 -> {
                // Int: message resource id
                if (value is Int) FragmentMessages.showMessage(fragment, fragment.getString(value))
            }

            2 -> {
                // PayJazzCashResponse
                val response = value as PayJazzCashResponse? ?: return
                // c() is tested before b(), so when both hold, the success screen wins. When
                // neither holds, a() supplies the failure text.
                when {
                    response.c() -> {
                        fragment.M1().navigate(R.id.fragment_success, null)
                    }

                    response.b() -> {
                        // When arguments is null, the transaction id is not stored and the inquiry
                        // screen receives a null bundle.
                        fragment.arguments?.putString("transaction_id", response.transactionId())
                        fragment.M1().navigate(
                            R.id.navigation_open_inquiry_form_jazzcash,
                            fragment.arguments
                        )
                    }

                    else -> {
                        val bundle = Bundle().apply {
                            putString("errorText", response.a())
                        }
                        fragment.M1().navigate(R.id.navigation_open_fragment_fail, bundle)
                    }
                }
            }

            else -> {
                // List of the two entered texts
                val (firstText, secondText) = @Suppress("UNCHECKED_CAST") (value as List<String>)
                (fragment.L1() as JazzCashBinding).proceedButton.isEnabled =
                    firstText.length == 6 && secondText.length == 10
            }
        }
    }
}
