package app.jalmevel

/** Action: fills the ui state with the order's receiver info. */
data class OnInfoReceived(
    val phoneNumber: String,
    val orderId: Long,
    val email: String
) : ReceiverInfoAction
