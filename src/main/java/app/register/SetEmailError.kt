/*
 * Holds an email error message as a SetError, with data-class equality by message.
 */
package app.register

data class SetEmailError(val emailError: String) : SetError
