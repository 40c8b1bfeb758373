/*
 * Handles values from one of SouhoolaFragment's flows, with typeManager deciding their meaning. A
 * null value does nothing in any mode, and a value of another type throws ClassCastException at
 * its cast.
 */
package app.velrator.ui

import androidx.core.os.bundleOf
import app.ui.binding.SouhoolaFragmentBinding
import app.util6.ToastHelper
import com.belrator.android.R
import com.obremex.obremex_sdk.data.model.response.souhoola3.Souhoola3InstallmentPlansResponse
import com.obremex.obremex_sdk.ui.payment_methods.eg.souhoola.SouhoolaFragment
import kotlinx.coroutines.flow.FlowCollector

class SouhoolaFragmentCollector(val targetView: SouhoolaFragment, val typeManager: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?): Unit {
        when(typeManager){
            // Mode 0: a String becomes the errorText argument for the failure destination.
            0 -> {
                ((value as String?)?.let { bundleOf("errorText" to it) })?.let {
                    targetView.M1().navigate(
                        R.id.navigation_open_fragment_fail, it)
                }
            }
            // Mode 1: an Int is read as a string resource id and shown as a toast.
            1 -> {
                (value as Int?)?.let { targetView.getString(it) }
                    ?.let { ToastHelper.show(targetView, it) }
            }
            else -> {
                (value as Souhoola3InstallmentPlansResponse?)?.let {
                    // Puts the response, the entered mobile number and the pin code into the
                    // fragment's existing arguments, which then go to the options destination;
                    // when arguments is null, nothing is stored.
                    targetView.arguments?.putParcelable("tenorsKey", it)
                    targetView.arguments?.putString("mobileNumber", (targetView.L1() as SouhoolaFragmentBinding).inputField.text.toString())
                    targetView.arguments?.putString("pinCode", (targetView.L1() as SouhoolaFragmentBinding).includedLayout.inputField.text.toString())
                    (targetView.O1() as SouhoolaViewModel).installmentPlansFlow.value = null
                    targetView.M1().navigate(R.id.navigation_open_options_from_souhoola, targetView.arguments)
                }
            }
        }
    }
}
