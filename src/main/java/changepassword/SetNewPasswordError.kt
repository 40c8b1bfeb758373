/*
 * Effect that carries the rule checker's message for the new-password field.
 */
package changepassword

data class SetNewPasswordError(val errorMessage: String) : ChangePasswordEffect
