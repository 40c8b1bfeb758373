/*
 * UI event carrying a BIN number, kept as a string.
 */
package app.checkout6

data class OnMasterPassBinNumber(val binNumber: String) : UiEvent
