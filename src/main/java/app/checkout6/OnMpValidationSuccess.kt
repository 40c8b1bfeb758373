/*
 * UI event carrying the token from a successful validation.
 */
package app.checkout6

data class OnMpValidationSuccess(val token: String) : UiEvent
