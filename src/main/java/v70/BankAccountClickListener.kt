package v70

/** Told which refund bank account the user picked, by position and with its name. */
interface BankAccountClickListener {
    fun onIndexChanged(index: Int)

    fun onBankAccountClick(index: Int, bankAccountName: String)
}
