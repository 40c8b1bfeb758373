/*
 * Return-option event that carries a single error message string.
 */
package app.checkout.returns

data class SelectFirstError(
    val message: String
) : ReturnOptionEvent
