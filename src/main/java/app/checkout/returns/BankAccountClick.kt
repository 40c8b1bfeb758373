package app.checkout.returns

/**
 * Click event that carries the tapped bank account's id and its name.
 */
data class BankAccountClick(
    val bankAccountId: Int, val bankAccountName: String,
) : ReturnClickEvent {
    /** The account under the names ReturnOptionViewModel reads it by. */
    val accountId: Long get() = bankAccountId.toLong()
    val accountName: String get() = bankAccountName
}
