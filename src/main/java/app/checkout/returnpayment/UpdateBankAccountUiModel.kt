package app.checkout.returnpayment

/**
 * Pairs a message with the bank account list, whose element type is unchecked.
 */
data class UpdateBankAccountUiModel(
    val message: String,
    val bankAccountList: ArrayList<*>
)
