package addressmodel

/** The address OTP check's answer (CheckoutMapper.toStatusFlags): whether it succeeded and the code was verified. */
data class ShippingFlags(
    val isSuccess: Boolean,
    val isOtpVerified: Boolean,
)
