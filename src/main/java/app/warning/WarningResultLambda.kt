package app.warning

import app.deleteaccount.CloseAfterDeletion
import app.deleteaccount.DeleteAccountViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The merged form DeleteAccountViewModel launches (kind 26, completion unused): the warning
 * without balances is confirmed, so the screen leaves the deleted account for sign-in.
 */
internal fun WarningResultLambda(
    viewModel: DeleteAccountViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
): suspend CoroutineScope.() -> Unit = {
    viewModel.eventChannel.send(CloseAfterDeletion())
}
