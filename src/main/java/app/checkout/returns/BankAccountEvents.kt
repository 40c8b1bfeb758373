package app.checkout.returns

/** A pick in the refund bank account list, as its click listener reports it to the screen's handler. */
sealed interface BankAccountEvent

/** The account at [index] became the selected one. */
data class BankAccountSelected(val index: Int) : BankAccountEvent {
    /** The screen's one-off effect once an account is selected (the view model sends it as is). */
    companion object : ReturnOptionEvent
}

/** The account at [index], named [bankAccountName], was tapped. */
data class BankAccountClicked(val index: Int, val bankAccountName: String) : BankAccountEvent

/** Handles the bank account list's picks. */
interface BankAccountEventHandler {
    fun handleEvent(event: BankAccountEvent)
}
