/*
 * One collector class handles four EasyPaisa view-model flows and chooses its branch by kind. It
 * can open the fail screen with an error text, show a string resource as a toast, go to the
 * success or fail screen from payment details, or turn the pay button on and off.
 */
package app.payment.easypaisa

import android.os.Bundle
import app.functions.TextFormatter
import app.ui.binding.EasyPaisaBinding
import app.util6.ToastHelper
import com.belrator.android.R
import com.obremex.obremex_sdk.ui.payment_methods.pk.easypaisa.EasyPaisaFragment
import kotlinx.coroutines.flow.FlowCollector
import payment.TamaraPaymentDetails

internal class EasyPaisaCallback(
    val fragment: EasyPaisaFragment,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The branch for each kind must match the value type of the flow it collects.
        when (kind) {
            0 -> {
                // A null value is ignored; the same holds in branches 1 and 2.
                val msg = value as String? ?: return
                val bundle = TextFormatter.bundleOf("errorText", msg)
                fragment.navController().navigate(R.id.navigation_open_fragment_fail, bundle)
            }
            1 -> {
                val resId = value as Int? ?: return
                ToastHelper.showToast(fragment, fragment.getString(resId))
            }
            2 -> {
                val details = value as TamaraPaymentDetails? ?: return
                if (details.success) {
                    fragment.navController().navigate(R.id.fragment_success, null)
                } else {
                    val bundle = Bundle().apply { putString("errorText", details.errorText) }
                    fragment.navController().navigate(R.id.navigation_open_fragment_fail, bundle)
                }
            }
            else -> {
                // Kind 3, and any other kind, takes this branch: the value must be a list with at
                // least two strings.
                val pair = value as List<String>
                val number = pair[0]
                val reference = pair[1]
                val button =
                    fragment.binding.payButton
                // The button is on only when both lengths match. "123456" with a 10-character
                // reference turns it on; a 9-character reference turns it off.
                button.isEnabled = number.length == 6 && reference.length == 10
            }
        }
    }
}
