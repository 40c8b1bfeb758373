package app.masterpass.otp

/**
 * Error event indicating an issue during OTP processing.
 *
 * @property errorText The error message to be displayed to the user.
 */
data class OTPError(val errorText: String) : ErrorEvent
