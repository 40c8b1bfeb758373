/*
 * Applies the OTP view model's three streams to the fragment. Mode 0 handles one-off events:
 * success runs the completion callback and closes the fragment, and reset rebuilds its view state.
 * Mode 1 renders UI state: title and description by OTP type, plus error text and error
 * backgrounds on every box. Any other mode sets the title and resend labels from view state. The
 * mode decides which type the untyped value is cast to, so a value from the wrong flow fails with
 * a cast exception. The two extensions at the end give locale helpers the names used here.
 */
package app.activation

import analytics.event4.RegisterUserEvent
import android.view.View
import app.file.IllegalBranchException
import com.belrator.android.R

class OtpEventHandler(private val mode: Int, private val fragment: OtpFragment) {
    suspend fun emit(eventType: Any?) {
        if (mode == 0) {
            when (eventType as OtpEvent) {
                is OtpSuccessEvent -> {
                    // A null callback is skipped, but dismiss still runs.
                    fragment.onComplete?.invoke()
                    fragment.dismiss()
                }
                OtpResetEvent -> {
                    fragment.setupViewState(fragment.requireView())
                }
                else -> throw IllegalBranchException(0)
            }
        } else if (mode == 1) {
            val otpUiState: OtpUiState = eventType as OtpUiState

            // Branches on the enum ordinal, so reordering the enum's constants changes which texts
            // appear. Ordinals 0–2 get the login title and a logged event, 3–9 get only the
            // generic description, and anything else throws.
            when (otpUiState.otpType.ordinal) {
                0, 1, 2 -> {
                    fragment.binding.tvTitle.setText(
                        fragment.stringResourceManager.getString(

                            R.string.loginConfirmationCodeTitle
                        )
                    )
                    fragment.binding.tvDescription.setText(
                        fragment.stringResourceManager.getFormattedString(

                            R.string.otpDescriptionMessageLoginedByNewDevice,
                            otpUiState.recipient
                        )
                    )

                    val viewModel = fragment.viewModel
                    // Every UI state whose type ordinal is 0–2 logs a RegisterUserEvent again. It
                    // records the language code, the current time as text, the page name and the
                    // user id.
                    viewModel.errorSink.handleEvent(
                        RegisterUserEvent(
                            viewModel.languageSettings.getLanguageCode(),
                            viewModel.clock.now().toString(),
                            viewModel.pageName,
                            viewModel.userInfoProvider.getUserId().toString()
                        )
                    )
                }
                3, 4, 5, 6, 7, 8, 9 -> {
                    fragment.binding.tvDescription.setText(
                        fragment.stringResourceManager.getFormattedString(

                            R.string.otpDescriptionMessage,
                            otpUiState.recipient
                        )
                    )
                }
                else -> throw IllegalBranchException(0)
            }

            var error: String = otpUiState.errorMessage
            // An empty error leaves the error text and backgrounds as they are. Only
            // OtpDigitWatcher hides them, when the last box is filled.
            if (error.length > 0) {
                fragment.binding.tvError.visibility =
                    if (error.length > 0) View.VISIBLE else View.GONE

                fragment.binding.tvError.setText(
                    otpUiState.errorMessage
                )

                fragment.editTexts.forEach { editText ->
                    editText.setBackgroundResource(
                        R.drawable.bg_edittext_error
                    )
                }
            }
        } else {
            // Every mode other than 0 or 1 is treated as view state.
            val otpViewState: OtpViewState = eventType as OtpViewState

            fragment.binding.tvTitle.setText(otpViewState.confirmPhoneLabel)
            fragment.binding.btnSendAgain.setText(
                otpViewState.sendAgainLabel
            )
        }
    }
}

/** The language's code, as the dialog's login texts log it. */
internal fun locale.LocaleHelper.getLanguageCode(): String = getCurrentLanguage()

/** A text with its arguments, as the dialog's descriptions read it. */
internal fun app.locale.LocalizedStrings.getFormattedString(resId: Int, vararg args: String): String = formatString(resId, *args)
