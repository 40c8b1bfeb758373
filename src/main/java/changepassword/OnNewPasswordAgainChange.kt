/*
 * Event carrying the repeated new-password field's text to the view model.
 */
package changepassword

data class OnNewPasswordAgainChange(val password: String) : PasswordEvent
