/*
 * Save request with the entered name, the phone and their validity.
 */
package app.checkout.address8

data class OnSaveClick(val name: String, val phoneNumber: String, val nameValid: Boolean, val phoneNumberValid: Boolean) : UiEvent
