package app.deleteaccount

import api.ApiResult
import app.amount.mapping.UiModelMapper
import app.user.deleteaccount.DeleteAccountRequest
import app.userinfo.UserInfo
import com.lcw.feature.user.data.service.UserService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import precheckout.apiFlow

/**
 * The merged form DeleteAccountViewModel builds (completion unused). Kind 0: the loaded customer's
 * email goes into the state the delete request reads; kind 1 (the texts' start): the customer load
 * starts.
 */
internal fun DeleteAccountFlowLambda(
    viewModel: DeleteAccountViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    kind: Int,
): suspend (Any?) -> Unit = { value ->
    when (kind) {
        0 -> viewModel.mutableState.update { it.copy(email = (value as UserInfo).customer.email) }
        1 -> viewModel.observeDeleteAccount()
    }
}

/** The delete request: the state's email, the password and the captcha's answer, to the user service the holder carries. */
internal fun DeleteAccountRequestLambda(
    viewModel: DeleteAccountViewModel,
    password: String,
    captchaId: String?,
    captchaOutput: String?,
    passToken: String?,
    lotNumber: String?,
    genTime: String?,
): () -> Flow<ApiResult> = {
    val service = viewModel.savedStateHandle.b as UserService
    val request = DeleteAccountRequest(
        viewModel.mutableState.value.email, password, genTime, passToken, captchaId, captchaOutput, lotNumber
    )
    apiFlow(Dispatchers.IO, { service.deleteAccount(request) }, { UiModelMapper.toDeleteAccount(it) })
}
