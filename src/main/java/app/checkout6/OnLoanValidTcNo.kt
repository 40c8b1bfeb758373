/*
 * UI event that carries a loan tcNo and an optional loan bank item.
 */
package app.checkout6

import com.lcw.feature.checkout.domain.model.checkout.loanbankselection.LoanBankUiModel

data class OnLoanValidTcNo(val tcNo: String, val item: LoanBankUiModel?) : UiEvent
