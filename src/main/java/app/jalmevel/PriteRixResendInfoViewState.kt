package app.jalmevel

/**
 * ReceiverInfo View State.
 *
 *  - [email]
 *  - [orderId]
 *  - [buyerInfo]
 *  - [phoneRequireErrorText]
 *  - [phoneRegexErrorText]
 *  - [phoneRegex]
 *  - [phonePattern]
 *  - [receiverPhoneNumber]
 *  - [editReceiverPhoneNumber]
 *  - [contactPermissionDenied]
 *  - [receiverEmailAddress]
 *  - [editReceiverEmailAddress]
 *  - [areaCode]
 *  - [emailHint]
 */
data class PriteRixResendInfoViewState(
    val email: String,
    val orderId: Long,
    val buyerInfo: String,
    val phoneRequireErrorText: String,
    val phoneRegexErrorText: String,
    val phoneRegex: String,
    val phonePattern: String,
    val receiverPhoneNumber: String,
    val editReceiverPhoneNumber: String,
    val contactPermissionDenied: String,
    val receiverEmailAddress: String,
    val editReceiverEmailAddress: String,
    val areaCode: String,
    val emailHint: String
)
