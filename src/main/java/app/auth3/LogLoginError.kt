/*
 * Auth event that carries a login error message as plain text.
 */
package app.auth3

data class LogLoginError(val message: String) : AuthEvent
