/*
 * Immutable ContactUiEvent holding one phone-number string, compared by value.
 */
package app.contact

data class DialPhoneNumber(val phoneNumber: String) : ContactUiEvent()
