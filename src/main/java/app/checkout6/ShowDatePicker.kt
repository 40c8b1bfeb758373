/*
 * Checkout effect carrying the LoanBankUiModel the date picker is for.
 */
package app.checkout6

import com.lcw.feature.checkout.domain.model.checkout.loanbankselection.LoanBankUiModel

data class ShowDatePicker(val item: LoanBankUiModel): CheckoutEffect
