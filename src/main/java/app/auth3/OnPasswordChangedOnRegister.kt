/*
 * Event carrying the password text entered on the registration form.
 */
package app.auth3

data class OnPasswordChangedOnRegister(
    val password: String
) : AuthEvent
