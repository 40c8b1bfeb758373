/*
 * Effect that carries the rule checker's message for the repeated new-password field.
 */
package changepassword

data class SetNewPasswordAgainError(val errorMessage: String) : ChangePasswordEffect
