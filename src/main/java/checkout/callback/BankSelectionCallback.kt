package checkout.callback

import com.lcw.feature.checkout.domain.model.checkout.loanbankselection.LoanBankUiModel

/** The checkout's loan bank row: the bank chosen, the customer's id number and phone, a reset. */
interface BankSelectionCallback {
    fun onLoanTcNoChanged(tcNo: String, item: LoanBankUiModel?)

    fun resetLoanForm()

    fun onLoanPhoneChanged(phoneNumber: String, hasError: Boolean, item: LoanBankUiModel?)

    fun updateLoanBank(bankName: LoanBankUiModel?)

    fun selectLoanBank(bankName: LoanBankUiModel?)

    /** A loan bank row's birth date field tapped (LoanBankAdapter): its date is picked. */
    fun onDateClicked(item: LoanBankUiModel)

    /** A loan bank row tapped (LoanBankAdapter): the bank is selected. */
    fun onBankSelected(item: LoanBankUiModel) = selectLoanBank(item)

    /** The credit detail link of a loan bank row (FactoryDispatcher kind 12): it names no bank, so none is selected. */
    fun onBankSelected() = selectLoanBank(null)

    /** The id number typed in a loan bank row (the merged row action SwitchLambda kind 14). */
    fun onLoanBankTextChanged(text: String, item: LoanBankUiModel) = onLoanTcNoChanged(text, item)
}
