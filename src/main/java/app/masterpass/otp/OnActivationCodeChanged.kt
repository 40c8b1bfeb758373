package app.masterpass.otp

import com.mirovia.turkiye.view.MPText

/**
 * Event triggered when the OTP code is changed by the user.
 *
 * @property activationCode The newly entered OTP activation code.
 * @property otpUIComponent The UI component associated with the OTP input.
 */
data class OnActivationCodeChanged(
    val activationCode: String,
    val otpUIComponent: MPText
) : ViewEvent
