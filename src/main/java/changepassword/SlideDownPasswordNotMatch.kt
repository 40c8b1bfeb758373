/*
 * Effect that carries a save-failure message: a same-password error, a mismatch, or a request
 * error.
 */
package changepassword

data class SlideDownPasswordNotMatch(val errorMessage: String) : ChangePasswordEffect
