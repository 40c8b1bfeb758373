/*
 * Auth event that carries a registration error message as plain text.
 */
package app.auth3

data class LogRegisterError(val message: String) : AuthEvent
