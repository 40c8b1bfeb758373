package app.resetpassword

/** A user action of the reset-password screen, handled by ResetPasswordViewModel.onEvent. */
interface ResetPasswordEvent

/** A one-shot effect of the reset-password screen (message, captcha, OTP step). */
interface ResetPasswordEffect

/** The reset succeeded: only logged for analytics. */
data object TrackForgetPasswordSuccess : ResetPasswordEvent

/** The save button with both password fields, under the view model's name. */
typealias SendChangedPass = OnSendChangedPass
