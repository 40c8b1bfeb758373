package app.masterpass.otp

/** An error the OTP dialog shows under its code field (OTPError, TimeOutError). */
interface ErrorEvent

/** The code's countdown starts again (ViewStateHandler restarts the dialog's timer). */
data object DiffItemCallback : ErrorEvent

/** A new code is asked for: the dialog reports its send-again and closes. */
data object ViewEventFlow : ErrorEvent

/** The name the dialog's state handler reads the OTP error by. */
typealias OtpError = OTPError
