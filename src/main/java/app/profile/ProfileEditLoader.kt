package app.profile

import api.Failure
import api.SuccessResult
import kotlin.coroutines.Continuation

/**
 * Takes each result of the profile dialog's delete (SwitchInvoker kind 7, kind 1 here): a success
 * reports the deletion to the dialog, a failure the server's message.
 */
class ProfileEditLoader(
    private val viewModel: ProfileEditViewModel,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(result: Any?) {
        when (result) {
            is SuccessResult -> viewModel.sendEffect(ProfileEditEvent.ProfileDeleteRequested)
            is Failure -> result.listEvent.firstOrNull()?.let { viewModel.sendEffect(ProfileEditEvent.ShowCreateErrorEffect(it.message)) }
        }
    }
}
