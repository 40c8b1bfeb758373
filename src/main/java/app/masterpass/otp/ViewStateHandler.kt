/*
 * Applies values from the dialog's flows to its view binding: kind 0 treats each value as an
 * ErrorEvent, and any other kind as an OtpViewState. Error events reset the timer, show error text
 * and styling, or resend and dismiss, while state values only overwrite four texts.
 */
package app.masterpass.otp

import android.view.View
import com.belrator.android.R
import kotlinx.coroutines.flow.FlowCollector

internal class ViewStateHandler(
    private val kind: Int,
    private val host: MasterPassDialogFragment,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (kind) {
            0 -> {
                // A value that is not an ErrorEvent throws ClassCastException here;
                // DiffItemCallback and ViewEventFlow are matched as single objects.
                when (val event = value as ErrorEvent) {
                    DiffItemCallback -> host.resetTimer()
                    is OtpError -> {
                        host.binding.timeErrorText.visibility = View.VISIBLE
                        host.binding.pinBackground.setBackgroundResource(R.drawable.bg_edittext_error)
                        host.binding.timeErrorText.text = event.errorText
                    }
                    ViewEventFlow -> {
                        host.onResend?.invoke()
                        // When onResend is null the dialog is dismissed without calling anything.
                        host.dismiss()
                    }
                    is TimeOutError -> {
                        host.binding.timeErrorText.visibility = View.VISIBLE
                        host.binding.pinBackground.setBackgroundResource(R.drawable.bg_edittext_error)
                        host.binding.timeErrorText.text = event.errorText
                        // Unlike OtpError, a timeout also hides the approve button and shows the
                        // resend view, leaving resending as the only action.
                        host.binding.approveButton.visibility = View.GONE
                        host.binding.resendCodeView.visibility = View.VISIBLE
                    }
                }
            }

            else -> {
                // Every field is overwritten on each emission, so the latest state fully replaces
                // what the views showed before.
                val state = value as OtpViewState
                host.binding.resendCodeView.text = state.resendCodeText
                host.binding.approveButton.text = state.approveText
                host.binding.foundAccountTitleView.text = state.foundAccountTitle
                host.binding.confirmDescriptionView.text = state.confirmDescription
            }
        }
    }
}
