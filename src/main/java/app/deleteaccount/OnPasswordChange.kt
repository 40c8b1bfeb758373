/*
 * Password edit action; it only triggers validation of the text.
 */
package app.deleteaccount

data class OnPasswordChange(
    val password: String
) : DeleteAccountAction
