/*
 * Keeps the state of a create/edit profile dialog in a StateFlow and sends one-shot events through
 * a buffered channel. handleIntent reduces dialog events: init, name and avatar events rebuild the
 * state and recompute isValidName, while save and delete switch loading on and run task objects on
 * the Default dispatcher, each given this view model. Those tasks report back through setLoading
 * and sendEffect, which is why both are public.
 */
package app.profile

import androidx.lifecycle.viewModelScope
import app.dispatch4.SwitchInvoker as ActionTask
import app.pelriro.usecase.PelriRoUseCases
import dispatch.DispatcherType
import app.locale.LocalizedStrings
import app.mapper2.MapperLambda
import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel
import com.belrator.android.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import api.ApiFailure
import ui.loading.LoadingViewModel

class ProfileEditViewModel(
    dispatcherProvider: MapperLambda,
    val pelriRoUseCases: PelriRoUseCases,
    val stringResourceManager: LocalizedStrings
) : LoadingViewModel() {

    /**
     * These texts are resolved once at construction; isValidName stays false until InitEvent
     * arrives.
     */
    private val _uiState = MutableStateFlow(
        ViewState(
            profile = ProfileUiModel(),
            position = null,
            isSaveEnabled = false,
            isValidName = false,
            validationMessage = null,
            dialogTitle = dispatcherProvider.strings.getString(R.string.editProfile),
            profileName = dispatcherProvider.strings.getString(R.string.profileName),
            chooseAvatarTitle = dispatcherProvider.strings.getString(R.string.chooseAvatar),
            deleteText = dispatcherProvider.strings.getString(R.string.delete),
            saveText = dispatcherProvider.strings.getString(R.string.save),
            profileNameHintText = dispatcherProvider.strings.getString(R.string.profileName),
            giveUp = dispatcherProvider.strings.getString(R.string.giveUp),
            deletePopUpMessage = dispatcherProvider.strings.getString(R.string.wantToDeleteProfile),
            information = dispatcherProvider.strings.getString(R.string.avatarDescription),
            isFromCreateProfile = false
        )
    )
    val uiState = _uiState.asStateFlow()

    /** The stylist use cases under the names the save task (ProfileEditAction) and the delete dialog read them by. */
    val dispatcherProvider: PelriRoUseCases get() = pelriRoUseCases
    val useCases: PelriRoUseCases get() = pelriRoUseCases

    /**
     * With receiveAsFlow, each event reaches only one collector. Events sent before anyone
     * collects wait in the buffer, and send suspends once the buffer is full.
     */
    private val _eventFlow = Channel<ProfileEditEvent>(Channel.BUFFERED)
    val eventFlow = _eventFlow.receiveAsFlow()

    /** The one-shot effects under the dialog's name. */
    val effect get() = eventFlow

    /** The state and the effects under the names the dialog's state collector (stateCollector) reads. */
    val state get() = uiState
    val event get() = eventFlow

    fun handleIntent(event: ProfileEvent) {
        when (event) {
            is InitEvent -> {
                // A null profile gives a blank model, so isValidName starts false.
                val profile = event.profile ?: ProfileUiModel()
                _uiState.update { currentState ->
                    val isValidName = profile.name.isNotBlank() && profile.selectedAvatarUrl.isNotBlank()
                    // isFromCreateProfile swaps the title and the save text between create and
                    // edit wording.
                    currentState.copy(
                        profile = profile,
                        position = event.position,
                        isValidName = isValidName,
                        dialogTitle = if (event.isFromCreateProfile) stringResourceManager.getString(R.string.createNewProfile) else stringResourceManager.getString(R.string.editProfile),
                        saveText = if (event.isFromCreateProfile) stringResourceManager.getString(R.string.create) else stringResourceManager.getString(R.string.save),
                        isFromCreateProfile = event.isFromCreateProfile
                    )
                }
            }

            is NameChangedEvent -> {
                // Validity needs both a name and an avatar; for example, the name " " is blank, so
                // the state is invalid even with an avatar set.
                _uiState.update { currentState ->
                    val updatedProfile = currentState.profile.copy(name = event.name)
                    currentState.copy(
                        profile = updatedProfile,
                        isValidName = updatedProfile.name.isNotBlank() && updatedProfile.selectedAvatarUrl.isNotBlank()
                    )
                }
            }

            is AvatarSelectedEvent -> {
                _uiState.update { currentState ->
                    val updatedProfile = currentState.profile.copy(selectedAvatarUrl = event.avatar.avatarUrl)
                    currentState.copy(
                        profile = updatedProfile,
                        isValidName = updatedProfile.name.isNotBlank() && updatedProfile.selectedAvatarUrl.isNotBlank()
                    )
                }
            }

            is SaveProfileEvent -> {
                // Save checks only the name from the current state; a blank name sends the effect
                // and leaves loading off.
                val profile = _uiState.value.profile
                if (profile.name.isBlank()) {
                    sendEffect(ProfileEditEvent.ProfileNameEmpty)
                    return
                }

                // A profile without a hash has not been created yet.
                if (profile.hash.isEmpty()) {
                    // An empty hash selects task index 1, otherwise 0; both tasks get the stored
                    // position.
                    setLoading(ApiFailure(true))
                    val position = _uiState.value.position
                    executeFlow(
                        dispatcher = DispatcherType.Default,
                        block = ProfileSaveTask(this, profile, position, 1)
                    ).launchIn(viewModelScope)
                } else {
                    setLoading(ApiFailure(true))
                    val position = _uiState.value.position
                    executeFlow(
                        dispatcher = DispatcherType.Default,
                        block = ProfileSaveTask(this, profile, position, 0)
                    ).launchIn(viewModelScope)
                }
            }

            is DeleteProfileEvent -> {
                // Deletes the profile from the current state, using task index 7 on the Default
                // dispatcher.
                setLoading(ApiFailure(true))
                val profile = _uiState.value.profile
                executeFlow(
                    dispatcher = DispatcherType.Default,
                    block = ActionTask(7, profile, this)
                ).launchIn(viewModelScope)
            }
        }
    }

    /**
     * Launching lets code that cannot suspend send effects; the send waits only while the buffer
     * is full.
     */
    fun sendEffect(effect: ProfileEditEvent) {
        viewModelScope.launch {
            _eventFlow.send(effect)
        }
    }
}
