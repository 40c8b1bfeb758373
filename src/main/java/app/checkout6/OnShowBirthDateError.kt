/*
 * UI event raised by BirthDateDismissListener when no birth date was picked.
 */
package app.checkout6

import com.lcw.feature.checkout.domain.model.checkout.loanbankselection.LoanBankUiModel

data class OnShowBirthDateError(
    val item: LoanBankUiModel
) : UiEvent
