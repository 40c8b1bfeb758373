package loan

import com.lcw.feature.checkout.domain.model.checkout.loanbankselection.LoanBankUiModel

/** What the checkout screen's loan row reports: the identity number, phone number and bank chosen. */
interface LoanBankListener {
    fun onValidTcNo(tcNo: String, model: LoanBankUiModel)

    fun onPhoneNumberUpdateClick()

    fun onPhoneNumberChanged(phoneNumber: String, isValid: Boolean, model: LoanBankUiModel)

    fun onBankItemClick(model: LoanBankUiModel)

    fun onClearBank(model: LoanBankUiModel)
}
