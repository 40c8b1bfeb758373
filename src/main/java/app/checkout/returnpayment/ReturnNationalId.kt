package app.checkout.returnpayment

/**
 * Holds the required and validation error texts; the list's element type is unchecked.
 */
data class ReturnNationalId(
    val requiredErrorMessage: String,
    val validationErrorMessage: String,
    val customerRefundBuyerList: ArrayList<*>
)
