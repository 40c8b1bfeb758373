/*
 * Warning dialog click; its result type decides whether the screen is left.
 */
package app.deleteaccount

import app.account.DeleteAccountResultType

data class OnWarningDialogClick(
    val deleteAccountResultType: DeleteAccountResultType
) : DeleteAccountAction
