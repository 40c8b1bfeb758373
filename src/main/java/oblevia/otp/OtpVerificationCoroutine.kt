package oblevia.otp

import com.obremex.obremex_sdk.ui.payment_methods.eg.oblevia.otp_verification.ObleviaOtpVerificationFragment

// Collects one of the view model's flows, chosen by caseIndex, into an OtpResultHandler.
internal class OtpVerificationCoroutine(
    private val fragment: ObleviaOtpVerificationFragment,
    private val caseIndex: Int,
) {
    /**
     * caseIndex 0 pairs errorMessage with handler type 0, and anything else pairs payResult with
     * type 1, matching the casts in OtpResultHandler. It suspends until the flow ends or is
     * cancelled.
     */
    suspend fun run(): Unit = when (caseIndex) {
        0 -> (fragment.O1() as ObleviaOtpViewModel)
            .errorMessage
            .collect(OtpResultHandler(fragment, 0))

        else -> (fragment.O1() as ObleviaOtpViewModel)
            .payResult
            .collect(OtpResultHandler(fragment, 1))
    }
}
