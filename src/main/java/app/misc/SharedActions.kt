package app.misc

import app.checkout.userinfo.UserInfoAction
import app.checkout.userinfo.UserInfoViewModel
import app.userinfo.UserInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update

/**
 * A merged collector, built as kind 29 (the user info screen's, the only kind built): the answer of a link's
 * email change confirmation goes into the view model's uiState (its result and message); a
 * succeeded change loads the customer again and shows the updated message. A failed call (null)
 * changes nothing.
 */
class SharedActions(
    private val target: Any?,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        val viewModel = target as UserInfoViewModel
        val result = value as UserInfo? ?: return
        viewModel.uiState.update {
            it.copy(
                isEmailConfirmationResult = result.isEmailConfirmationResult,
                isEmailConfirmationResultMessage = result.isEmailConfirmationResultMessage,
            )
        }
        if (result.isEmailConfirmationResult) {
            viewModel.loadUserInfo()
            viewModel.onAction(UserInfoAction.ShowUserInfoUpdatedSuccessfully)
        }
    }
}
