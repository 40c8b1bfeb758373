/*
 * Effect that carries an optional message, which may be null.
 */
package changepassword

data class NavigateAccountToAuth(val message: String?) : ChangePasswordEffect
