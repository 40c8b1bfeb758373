/*
 * Effect that carries the rule checker's message for the current-password field.
 */
package changepassword

data class SetCurrentPasswordError(val errorMessage: String) : ChangePasswordEffect
