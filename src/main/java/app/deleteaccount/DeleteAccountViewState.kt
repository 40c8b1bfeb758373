/*
 * Holds the delete-account screen's strings; as a data class it compares and copies by value.
 */
package app.deleteaccount

data class DeleteAccountViewState(
    val weWillMissYou: String,
    val deleteAccountDescription: String,
    val forgotPassword: String,
    val deleteAccount: String,
    val wantToStay: String,
    val password: String,
    val display: String,
    val close: String
)
