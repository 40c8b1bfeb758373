/*
 * UI event that carries the agreement info text as one string.
 */
package app.checkout6

data class OnAgreementInfoClick(val data: String) : UiEvent
