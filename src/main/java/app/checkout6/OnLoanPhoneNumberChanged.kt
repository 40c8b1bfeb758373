/*
 * UI event that carries a loan phone number, its validity flag and a non-null bank item.
 */
package app.checkout6

import com.lcw.feature.checkout.domain.model.checkout.loanbankselection.LoanBankUiModel

data class OnLoanPhoneNumberChanged(val phoneNumber: String, val isValid: Boolean, val item: LoanBankUiModel) : UiEvent
