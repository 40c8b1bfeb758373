package cn0

/** A password reset step's answer: whether it was confirmed, whether the OTP is skipped, its texts. */
data class PasswordResetInfo(
    val isConfirmed: Boolean = false,
    val shouldByPassOTP: Boolean = false,
    val message: String = "",
    val phoneNumber: String = ""
)
