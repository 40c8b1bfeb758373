/*
 * Holds a phone error message as a SetError; two instances are equal when their messages match.
 */
package app.register

data class SetPhoneError(val phoneError: String): SetError
