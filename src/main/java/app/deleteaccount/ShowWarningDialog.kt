package app.deleteaccount

import app.account.DeleteAccountResultType

/**
 * Effect carrying the dialog title, description and the result type they describe.
 */
data class ShowWarningDialog(
    val resultTitle: String,
    val resultDescription: String,
    val deleteAccountResultType: DeleteAccountResultType
) : DeleteAccountEffect {
    /** The result type under the name the event handler reads it by. */
    val resultType: DeleteAccountResultType get() = deleteAccountResultType
}
