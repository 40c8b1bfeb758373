package app.jalmevel

/**
 * ReceiverInfo UI State.
 *
 *  - [orderId]
 *  - [email]
 *  - [isPreResendSuccess]
 *  - [otpControlAvailable]
 *  - [preResendMessage]
 *  - [phoneNumber]
 */
data class PriteRixResendInfoUiState(
    val orderId: Long?,
    val email: String?,
    val isPreResendSuccess: Boolean?,
    val otpControlAvailable: Boolean?,
    val preResendMessage: String,
    val phoneNumber: String?,
)
