/*
 * Reports an ErrorDetail through a view model's event channel, with kind deciding the receiver's
 * type. Kind 0 treats it as a LoginViewModel, and any other value as a ResetPasswordViewModel. A
 * null message becomes an empty string in every case.
 */
package app.auth

import app.resetpassword.ResetPasswordViewModel
import app.resetpassword.ShowSlideDownMessage
import app.analytics4.ErrorSource
import analytics.events4.ForgotPasswordErrorEvent
import ui.loading.LoadingViewModel
import result.ErrorDetail

class ForgotPasswordEventHandler(private val kind: Int, private val receiver: LoadingViewModel) {
    suspend operator fun invoke(source: Any?, event: ErrorDetail) {
        when (kind) {
            0 -> {
                // Only error code 2004 is shown and tracked
                if (event.code == 2004) {
                    // Kind and receiver must match, since a mismatched pair fails this cast with a
                    // ClassCastException.
                    val viewModel = receiver as LoginViewModel
                    viewModel.eventChannel.send(ShowErrorDialog(event.message.orEmpty()))
                    // The dialog is queued first, then the same message is tracked as a
                    // phone-sourced error.
                    viewModel.eventTracker.track(ForgotPasswordErrorEvent(ErrorSource.PHONE, event.message.orEmpty()))
                }
            }
            else -> {
                (receiver as ResetPasswordViewModel).eventChannel.send(ShowSlideDownMessage(event.message.orEmpty()))
            }
        }
    }
}
