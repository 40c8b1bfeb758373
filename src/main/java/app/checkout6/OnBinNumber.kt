/*
 * UI event that carries the binNumber string to the UiEvent handler.
 */
package app.checkout6

data class OnBinNumber(val binNumber: String) : UiEvent
