/*
 * Event carrying the current-password field's text to the view model.
 */
package changepassword

data class OnCurrentPasswordChange(val password: String) : PasswordEvent
