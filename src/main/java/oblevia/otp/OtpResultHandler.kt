/*
 * Turns values emitted by the OTP verification flows into navigation or a message on the
 * verification fragment. It is the collector given to Flow.collect, so emit runs once for each
 * emitted value, in the collecting coroutine. An error string opens the failure screen, passing
 * the text under errorText.
 */
package oblevia.otp

import androidx.core.os.bundleOf
import com.belrator.android.R
import com.obremex.obremex_sdk.data.model.response.oblevia.pay.ObleviaPayDTO
import com.obremex.obremex_sdk.ui.payment_methods.eg.oblevia.otp_verification.ObleviaOtpVerificationFragment
import kotlinx.coroutines.flow.FlowCollector
import app.util6.ToastHelper as MessageHelper

internal class OtpResultHandler(
    private val fragment: ObleviaOtpVerificationFragment,
    private val dataType: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(data: Any?) {
        // dataType 0 expects an error String, and any other value expects a ObleviaPayDTO. A null
        // value does nothing, and any other type throws.
        when (dataType) {
            0 -> {
                (data as String?)?.let { error ->
                    val bundle = bundleOf("errorText" to error)
                    fragment.M1().navigate(R.id.navigation_open_fragment_fail, bundle)
                }
            }

            else -> {
                (data as ObleviaPayDTO?)?.let { dto ->
                    if (dto.success.toBoolean()) {
                        fragment.M1().navigate(R.id.navigation_open_success_from_oblevia_otp, null)
                    } else {
                        MessageHelper.showMessage(
                            fragment,
                            dto.message
                                ?: fragment.getString(R.string.obremex_sdk_error_wrong_otp),
                        )
                    }
                }
            }
        }
    }
}
