/*
 * UI event carrying the loan bank item tied to a birth date click.
 */
package app.checkout6

import com.lcw.feature.checkout.domain.model.checkout.loanbankselection.LoanBankUiModel

data class OnBirthDateClick(val item: LoanBankUiModel) : UiEvent
