/*
 * Turns values from the inquiry flows into navigation or a toast on the fragment; the kind fixed
 * at construction decides which cast and action apply.
 */
package app.flow5

import android.os.Bundle
import androidx.core.os.bundleOf
import app.util6.ToastHelper
import com.belrator.android.R.id as ViewIds
import com.obremex.obremex_sdk.data.model.response.jazzCash.PayJazzCashResponse
import com.obremex.obremex_sdk.ui.payment_methods.pk.jazzcash.inquiry.JazzCashInquiryFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects one of the inquiry flows: kind 0 takes an error text, kind 1 a string resource
 * to show as a message, any other kind the JazzCash payment response.
 */
internal class InquiryResultCallback(private val fragment: JazzCashInquiryFragment, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(result: Any?) {
        when (kind) {
            0 -> {
                // A null value returns without acting, while a value of another type throws
                // ClassCastException from the cast.
                val errorText = result as String? ?: return
                fragment.navController().navigate(ViewIds.navigation_open_fragment_fail, bundleOf("errorText" to errorText))
            }
            1 -> {
                val id = result as Int? ?: return
                ToastHelper.showMessage(fragment, fragment.getString(id))
            }
            else -> {
                val response = result as PayJazzCashResponse? ?: return
                // A pending response that has not succeeded does nothing; only a finished failure
                // opens the failure screen, with dataMessage passed as errorText.
                when {
                    response.success -> fragment.navController().navigate(ViewIds.fragment_success, null)
                    !response.pending -> fragment.navController().navigate(ViewIds.navigation_open_fragment_fail, Bundle().apply { putString("errorText", response.dataMessage) })
                }
            }
        }
    }
}
