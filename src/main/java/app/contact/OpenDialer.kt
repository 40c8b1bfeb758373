/*
 * ContactUiEvent holding one phone-number string, compared by value.
 */
package app.contact

data class OpenDialer(val phoneNumber: String) : ContactUiEvent()
