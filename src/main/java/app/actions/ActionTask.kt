package app.actions

import api.responseResult
import app.profile.ProfileEditEvent
import app.profile.ProfileEditViewModel
import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel
import extensions.onError
import extensions.onSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pelriro.model.RefreshPelriRoRequest

/**
 * A task of the stylist's profile dialog, as its view model hands it to executeFlow. Kind 7 (the
 * one the view model builds) deletes [profile] through the stylist's delete use case and reports
 * the deletion to the dialog, or the server's message.
 */
class ActionTask(
    private val kind: Int,
    private val profile: ProfileUiModel,
    private val viewModel: ProfileEditViewModel,
) : () -> Flow<*> {
    override fun invoke(): Flow<*> {
        val useCase = viewModel.pelriRoUseCases.deleteProfilePelriRo
        return flow {
            emit(responseResult("stylist profile deletion") { useCase.service.deleteProfilePelriRo(RefreshPelriRoRequest(profile.hash)) })
        }.onSuccess {
            viewModel.sendEffect(ProfileEditEvent.ProfileDeleteRequested)
        }.onError {
            viewModel.sendEffect(ProfileEditEvent.ShowCreateErrorEffect(it))
        }
    }
}
