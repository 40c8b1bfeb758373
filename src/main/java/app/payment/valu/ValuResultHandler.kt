/*
 * Handles values collected by ValuLoadCoroutine, with id deciding how each value is read. Id 0
 * takes an error String and navigates to the failure screen, and id 1 shows a string resource id
 * as a toast. Other ids take a ValuTenuresInquiryResponse and navigate to the options screen with
 * it. A null value does nothing, since every cast is nullable and guarded by let.
 */
package app.payment.valu

import androidx.core.os.bundleOf
import app.util6.showToast
import com.belrator.android.R
import com.obremex.obremex_sdk.data.model.response.ValuTenuresInquiryResponse
import com.obremex.obremex_sdk.ui.payment_methods.eg.valu.PayValuFragment
import kotlinx.coroutines.flow.FlowCollector

class ValuResultHandler(
    val fragment: PayValuFragment,
    val id: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (id) {
            0 -> {
                (value as String?)?.let {
                    val bundle = bundleOf("errorText" to it)
                    fragment.M1().navigate(
                        R.id.navigation_open_fragment_fail,
                        bundle,
                    )
                }
            }

            1 -> (value as Int?)?.let { messageResId ->
                fragment.showToast(fragment.getString(messageResId))
            }

            else -> {
                (value as ValuTenuresInquiryResponse?)?.let { response ->
                    val phone =
                        fragment.L1()
                            .amountEdit.text.toString().let {
                                // A 10-digit entry starting with 1 gets a leading zero, so
                                // 1012345678 becomes 01012345678; other entries pass through
                                // unchanged.
                                if (
                                    it.length ==
                                    10 &&
                                    it.startsWith('1')
                                ) {
                                    "0$it"
                                } else {
                                    it
                                }
                            }

                    fragment.apply {
                        arguments?.putParcelable("tenorsKey", response)
                        arguments?.putString("mobileNumber", phone)

                        // Clearing the value means a later collection of this flow sees null and
                        // skips navigation.
                        O1().valuLiveData.value = null

                        M1().navigate(
                            R.id.navigation_open_options_from_valu,
                            arguments,
                        )
                    }
                }
            }
        }
    }
}
