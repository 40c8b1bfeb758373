package app.imagesearch

import api.SuccessResult
import app.deleteaccount.DeleteAccountViewModel
import app.deleteaccount.ShowWarningDialog
import com.lcw.feature.precheckout.domain.model.search.SearchImageConfigUiModel
import com.lcw.feature.user.domain.auth.model.deleteaccount.DeleteAccountUiModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update

/**
 * The shrinker's merged state update: each kind is the block a view model hangs on one of its
 * loads. Written from its callers; kinds whose callers are not in the build yet are added as
 * those callers come in.
 *
 * - 0: ImageSearchViewModel's start (app.checkout.orderlist.MultiStepSuspendLambda kind 25): the
 *   stored image search config sets the long side and the quality of the uploads (other results
 *   pass by).
 * - 22: DeleteAccountViewModel's delete: the request's answer marks the account deleted when the
 *   server anonymized it, and its result is shown.
 * - 29: the success step of the bust screen's size search (app.bodysize.FindBodyLoadCollector 0):
 *   the sizes found (the value) open the result.
 */
class UiUpdateSuspendLambda(
    private val target: Any,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val viewModel = target as ImageSearchViewModel
                val config = (value as? SuccessResult)?.args as? SearchImageConfigUiModel ?: return
                viewModel._sizeState.update {
                    ClarificationUiState(config.longSideLength, config.quality, it.isClarificationDialogShown)
                }
            }
            22 -> {
                val viewModel = target as DeleteAccountViewModel
                val model = value as DeleteAccountUiModel
                viewModel.mutableState.update { it.copy(isDeletedAccount = model.isAnonymized) }
                viewModel.eventChannel.send(ShowWarningDialog(model.resultTitle, model.resultDescription, model.deleteAccountResultType))
            }
            29 -> (target as app.bodysize.ProductBodySizeViewModel).showResult(value)
            else -> throw IllegalStateException("UiUpdateSuspendLambda: kind $kind has no caller in the build")
        }
    }
}
