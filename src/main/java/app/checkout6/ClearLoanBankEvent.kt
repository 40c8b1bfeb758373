package app.checkout6

import com.lcw.feature.checkout.domain.model.checkout.loanbankselection.LoanBankUiModel

/** The loan row's chosen bank was cleared. */
data class ClearLoanBankEvent(val item: LoanBankUiModel) : UiEvent
