package app.imagesearch

import app.deleteaccount.DeleteAccountViewModel
import app.deleteaccount.ShowWarningDialog
import com.lcw.feature.user.domain.auth.model.deleteaccount.DeleteAccountUiModel
import kotlinx.coroutines.flow.update

/**
 * The merged form DeleteAccountViewModel builds (kind 22, completion unused): the delete request's
 * answer marks the account deleted when the server anonymized it, and its result is shown.
 */
internal fun UiUpdateSuspendLambda(
    viewModel: DeleteAccountViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
): suspend (DeleteAccountUiModel) -> Unit = { model ->
    viewModel.mutableState.update { it.copy(isDeletedAccount = model.isAnonymized) }
    viewModel.eventChannel.send(ShowWarningDialog(model.resultTitle, model.resultDescription, model.deleteAccountResultType))
}
