package app.checkout.returns

/**
 * Click event that carries the tapped bank account's id and its name.
 */
data class BankAccountClick(
    val bankAccountId: Int, val bankAccountName: String,
) : ReturnClickEvent
