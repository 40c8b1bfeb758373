package app.auth3

/** The OTP sheet finished; AuthViewModel completes the login of the recorded OTP type. */
object OtpVerified : AuthEvent
