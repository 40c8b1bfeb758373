/*
 * UI event reporting an installment click with its card info.
 */
package app.checkout6

import app.checkout.model.PayuCardInfoUiModel

data class OnCreditCardInstallmentClick(val cardInfo: PayuCardInfoUiModel): UiEvent
