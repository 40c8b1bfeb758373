/*
 * Saves one edited profile through either the update or the create use case and reports the
 * outcome to the view model as an effect. Invoking the action builds a Flow from the chosen use
 * case and moves its upstream onto that use case's dispatcher. On success it sends
 * ReturnCreatedProfileEffect, and on error it sends ShowCreateErrorEffect. Both branches hand the
 * same local profile and position to the success effect, so the dialog gets back what it sent, not
 * anything the use case returns.
 */
package app.profile

import extensions.onError
import extensions.onSuccess
import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ProfileEditAction(
    private val viewModel: ProfileEditViewModel,
    private val profile: ProfileUiModel,
    private val position: Int?,
    private val actionType: Int
) : () -> Flow<*> {
    // 0 updates the existing profile, any other type creates a new one
    override fun invoke(): Flow<*> {
        return when (actionType) {
            0 -> {

                // Update needs the profile hash to identify the record. Gender and birth year are
                // sent as their toString() forms.
                viewModel.dispatcherProvider.profileUpdateUseCase.updateProfile(
                    shopperProfileHash = profile.hash,
                    gender = profile.gender.toString(),
                    birthYear = profile.birthyear.toString(),
                    name = profile.name,
                    avatarHash = profile.avatarHash
                ).flowOn(
                    viewModel.dispatcherProvider.profileUpdateUseCase.dispatcher
                ).onSuccess {
                    // The effect carries the profile held by this action together with the
                    // caller's position, which may be null.
                    viewModel.sendEffect(
                        ProfileEditEvent.ReturnCreatedProfileEffect(
                            profile,
                            position
                        )
                    )
                }.onError {
                    viewModel.sendEffect(
                        ProfileEditEvent.ShowCreateErrorEffect(
                            it
                        )
                    )
                }
            }

            else -> {
                // Create sends only the name, avatar hash and gender. The hash and birth year on
                // the profile are not passed.
                viewModel.dispatcherProvider.profileCreateUseCase.setCreateProfile(
                    name = profile.name,
                    avatarHash = profile.avatarHash,
                    gender = profile.gender.toString()
                ).flowOn(
                    viewModel.dispatcherProvider.profileCreateUseCase.dispatcher
                ).onSuccess {
                    viewModel.sendEffect(
                        ProfileEditEvent.ReturnCreatedProfileEffect(
                            profile,
                            position
                        )
                    )
                }.onError {
                    viewModel.sendEffect(
                        ProfileEditEvent.ShowCreateErrorEffect(
                            it
                        )
                    )
                }
            }
        }
    }
}
