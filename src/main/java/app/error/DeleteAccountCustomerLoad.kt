package app.error

import api.ApiResult
import app.amount.mapping.UiModelMapper
import app.deleteaccount.DeleteAccountViewModel
import com.lcw.feature.user.data.service.UserService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import precheckout.apiFlow

/**
 * The merged form DeleteAccountViewModel builds (kind 5, completion unused): the signed-in
 * customer's information from the user service the holder carries.
 */
internal fun RequestErrorFactory(
    viewModel: DeleteAccountViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
): suspend () -> Flow<ApiResult> = {
    val service = viewModel.savedStateHandle.b as UserService
    apiFlow(Dispatchers.IO, { service.getUserInformation() }, { UiModelMapper().toProfileUpdate(it) })
}
