package loan

import com.lcw.feature.checkout.domain.model.checkout.loanbankselection.LoanBankUiModel

/** The checkout loan row's listener: the bank picked or cleared, the TC number and phone typed. */
interface LoanBankListener {
    fun onValidTcNo(tcNo: String, model: LoanBankUiModel)

    fun onPhoneNumberUpdateClick()

    fun onPhoneNumberChanged(phoneNumber: String, isValid: Boolean, model: LoanBankUiModel)

    fun onBankItemClick(model: LoanBankUiModel)

    fun onClearBank(model: LoanBankUiModel)
}
