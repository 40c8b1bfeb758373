/*
 * Asks the view model to validate a number and, if it is valid, send a code.
 */
package app.phoneverification

internal data class OnPhoneVerification(val areaCode: String, val phoneNumber: String) : UiEvent
