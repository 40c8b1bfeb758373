/*
 * Event carrying the new-password field's text to the view model.
 */
package changepassword

data class OnNewPasswordChange(val password: String) : PasswordEvent
