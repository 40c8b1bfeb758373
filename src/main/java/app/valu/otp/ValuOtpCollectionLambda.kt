/*
 * Suspends while collecting one of the OTP view model's two flows for the fragment. Kind 0 is
 * paired with stateFlow and any other kind with observableState, each handled by a collector of
 * the matching kind.
 */
package app.valu.otp

import com.obremex.obremex_sdk.ui.payment_methods.eg.valu.otp_verification.ValuOtpVerificationFragment

internal suspend fun collectValuOtpState(fragment: ValuOtpVerificationFragment, kind: Int) {
        // The cast throws if the fragment's viewModel is of another type.
        val viewModel = fragment.viewModel as ValuOtpViewModel
        when (kind) {
            0 -> viewModel.stateFlow.collect(ValuOtpStateCollector(fragment, 0))
            else -> viewModel.observableState.collect(
                ValuOtpStateCollector(fragment, 1)
            )
        }
    }
