/*
 * ContactUiEvent holding one URL string, compared by value.
 */
package app.contact

data class OpenBrowser(val url: String) : ContactUiEvent()
