/*
 * ContactUiEvent holding one URL string, compared by value.
 */
package app.contact

data class NavigateToWhatsApp(val wpUrl: String) : ContactUiEvent()
