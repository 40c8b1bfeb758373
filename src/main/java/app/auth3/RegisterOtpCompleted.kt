package app.auth3

/** The register OTP sheet returned: whether the code was verified, whether to go on, and its token. */
data class RegisterOtpCompleted(
    val shouldContinue: Boolean,
    val isVerified: Boolean,
    val token: String
) : AuthEvent
