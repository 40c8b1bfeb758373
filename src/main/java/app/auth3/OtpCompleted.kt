package app.auth3

/** The login OTP sheet returned: whether the code was verified, whether to go on, the code and its token. */
data class OtpCompleted(
    val shouldContinue: Boolean,
    val isVerified: Boolean,
    val otpCode: String?,
    val token: String
) : AuthEvent
