/*
 * An immutable UiEvent value that carries exactly one CardUIModel payload.
 */
package app.checkout6

import app.payment.CardUIModel

data class OnCreditCardSelected(val cardUIModel: CardUIModel) : UiEvent
