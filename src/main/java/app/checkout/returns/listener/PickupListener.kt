package app.checkout.returns.listener

/** The bank account the refund goes to, by id and name or by its row (ReturnOptionFragment implements it). */
interface PickupListener {
    fun onBankAccountSelected(bankAccountId: Int, bankAccountName: String)

    fun onBankAccountIndexSelected(index: Int)
}
