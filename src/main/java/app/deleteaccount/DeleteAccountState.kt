/*
 * Screen state for account deletion: password error, shown email, deletion flag.
 */
package app.deleteaccount

data class DeleteAccountState(
    val passwordError: String,
    val email: String,
    val isDeletedAccount: Boolean
)
