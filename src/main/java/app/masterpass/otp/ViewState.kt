package app.masterpass.otp

import app.locale.LocalizedStrings
import com.belrator.android.R

/**
 * Data class representing the UI state for the OTP screen.
 *
 * @property stringResourceManager Manager for handling string resources such as localized text.
 * @property dialogTypeSavedMasterPass Boolean indicating whether the dialog type is 'Saved MasterPass'.
 * @property desc Description provided for the dialog.
 * @property title Title of the dialog.
 *
 * The state includes:
 * - `foundAccountTitle`: The title for when a MasterPass account is found, or [title] for the saved dialog.
 * - `resendCodeText`: The text used for the resend code button.
 * - `approveText`: The text used for the approve button.
 * - `confirmDescription`: The description shown when asking the user to confirm the SMS code.
 * - `smsCodeDescription`: The SMS code confirmation text, empty for the saved dialog.
 */
data class ViewState(
    private val stringResourceManager: LocalizedStrings,
    private val dialogTypeSavedMasterPass: Boolean,
    private val desc: String,
    private val title: String,
) {
    /**
     * These values are computed in the constructor, so copy() recomputes them from the new
     * parameters.
     */
    val foundAccountTitle: String = if (!dialogTypeSavedMasterPass) {
        stringResourceManager.getString(R.string.mPassAccountFound)
    } else title

    val resendCodeText = stringResourceManager.getString(R.string.sendCodeAgain)

    val approveText = stringResourceManager.getString(R.string.approve)

    /**
     * Outside the saved dialog, both descriptions use the same string. In the saved dialog, this
     * one shows desc and smsCodeDescription is empty.
     */
    val confirmDescription = if (!dialogTypeSavedMasterPass) {
        stringResourceManager.getString(R.string.mPassConfirmCardListSmsCode)
    } else desc

    val smsCodeDescription = if (!dialogTypeSavedMasterPass) {
        stringResourceManager.getString(R.string.mPassConfirmCardListSmsCode)
    } else ""
}

/** The name the dialog's state handler reads the state by. */
typealias OtpViewState = ViewState
