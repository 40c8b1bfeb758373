/*
 * Picks otpResults for branch 0 and otpStatus otherwise, and collects it with an OtpResultHandler
 * in the matching mode; run suspends for as long as collection lasts.
 */
package obremex.otp

import com.obremex.obremex_sdk.ui.payment_methods.common.card.otp_verification.OmanNetOtpVerificationFragment

/**
 * Subscribes the [OmanNetOtpVerificationFragment] to one of its ViewModel's flows.
 */
internal class OtpSubmitJob(
    private val fragment: OmanNetOtpVerificationFragment,
    private val branch: Int
) {
    suspend fun run() {
        val viewModel = fragment.O1() as OmanNetOtpViewModel
        if (branch == 0) {
            viewModel.otpResults.collect(OtpResultHandler(fragment, 0))
        } else {
            viewModel.otpStatus.collect(OtpResultHandler(fragment, 1))
        }
    }
}
