package app.checkout.callbacks

/**
 * A bank account row of the return's refund: the account chosen (its id and bank), or its delete
 * icon tapped (its id), as the rows' click actions report them.
 */
interface BankAccountCallback {
    fun onAccountSelected(bankAccountId: Int, bankName: String)
    fun onAccountRemoved(bankAccountId: Int)
}
