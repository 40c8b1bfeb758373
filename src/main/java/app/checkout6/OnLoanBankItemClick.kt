/*
 * Event raised when a loan bank item is clicked, carrying that item.
 */
package app.checkout6

import com.lcw.feature.checkout.domain.model.checkout.loanbankselection.LoanBankUiModel

data class OnLoanBankItemClick(
    val item: LoanBankUiModel
) : UiEvent
