/*
 * Turns each value emitted by an OTP ViewModel flow into a navigate call, with mode choosing how
 * the value is read. Mode 0 expects a String; any other mode expects a PayCardDTO whose redirect
 * URL carries the outcome. A null value is ignored.
 */
package obremex.otp

import android.os.Bundle
import com.belrator.android.R
import com.obremex.obremex_sdk.data.model.dto.pay.PayCardDTO
import com.obremex.obremex_sdk.ui.payment_methods.common.card.otp_verification.OmanNetOtpVerificationFragment
import app.util6.MiscUtils
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * Bridges OmanNet OTP ViewModel flows back into the [OmanNetOtpVerificationFragment].
 */
internal class OtpResultHandler(
    private val fragment: OmanNetOtpVerificationFragment,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Any non-null string leads to the fail destination; its content is not read.
                val successUrl = value as String? ?: return
                fragment.M1().navigate(R.id.navigation_open_fragment_fail, null)
            }
            else -> {
                val response = value as PayCardDTO? ?: return
                val redirectUrl = response.redirectionUrl!!
                // Both !! assertions throw if the redirect URL or its parsed query is null.
                // JSONObject.get below throws if a key it reaches is absent.
                val parsedUrl = MiscUtils.parseQueryParams(redirectUrl)!!
                val jsonObject = JSONObject(parsedUrl)

                val isSuccess = jsonObject.get("success").toString() == "true"
                when {
                    // "success" is checked before "pending"; the success screen receives the whole
                    // parsed JSON under "payResponse".
                    isSuccess -> fragment.M1().navigate(R.id.navigation_open_fragment_success, Bundle().apply { putString("payResponse", jsonObject.toString()) })
                    jsonObject.get("pending").toString() == "true" -> {
                        val pendingBundle = Bundle().apply {
                            putString(
                                "pendingText",
                                response.dataMessage ?: fragment.getString(R.string.obremex_sdk_pending_text_message)
                            )
                        }
                        fragment.M1().navigate(R.id.pendingFragment, pendingBundle)
                    }
                    else -> fragment.M1().navigate(R.id.navigation_open_fragment_fail, null)
                }
            }
        }
    }
}
