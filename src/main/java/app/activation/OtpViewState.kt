package app.activation

import app.locale.LocalizedStrings
import com.belrator.android.R

/**
 * Labels are resolved once, when the state is built.
 */
data class OtpViewState(
    val stringResourceManager: LocalizedStrings
) {
    val confirmPhoneLabel = stringResourceManager.getString(R.string.confirmPhoneNumber)
    val sendAgainLabel = stringResourceManager.getString(R.string.sendCodeAgain)
}
