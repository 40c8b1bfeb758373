/*
 * Event carrying a validation message, which is only logged.
 */
package app.checkout.address8

data class OnValidationError(val errorMessage: String) : UiEvent
