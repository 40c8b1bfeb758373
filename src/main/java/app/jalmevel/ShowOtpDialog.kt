package app.jalmevel

/** Effect: shows the OTP dialog for the receiver. */
data class ShowOtpDialog(
    val orderId: Long?,
    val otpControlAvailable: Boolean?,
    val email: String?,
    val phoneNumber: String?,
    val areaCode: String?,
    val customerPhoneNumber: String,
    val phonePattern: String
) : ReceiverUiEffect
