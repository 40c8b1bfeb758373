package app.userinfo

import app.checkout.userinfo.UserInfoViewModel
import kotlin.coroutines.Continuation

/**
 * What the user info screen does with the answer of a link's email confirmation (kind 0, the only
 * one built): a confirmed customer goes into the view model's uiState and the screen loads the
 * customer again; a failed call (null) leaves both as they are.
 */
class UserInfoCollector(
    private val viewModel: UserInfoViewModel,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        val confirmed = value as UserInfo? ?: return
        viewModel.uiState.value = confirmed
        viewModel.loadUserInfo()
    }
}
