/*
 * UI event pairing a chosen date string with its loan bank item.
 */
package app.checkout6

import com.lcw.feature.checkout.domain.model.checkout.loanbankselection.LoanBankUiModel

data class OnBirthDateSelected(
    val date: String,
    val item: LoanBankUiModel
) : UiEvent
