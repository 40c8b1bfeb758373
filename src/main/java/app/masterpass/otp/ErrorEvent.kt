package app.masterpass.otp

/** An error the OTP dialog shows under its code field (OTPError, TimeOutError). */
interface ErrorEvent
