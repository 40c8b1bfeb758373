package app.masterpass.otp

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.functions.FlowOperators
import app.util4.CommentView
import app.viewmodel.ServiceContainer
import app.locale.LocalizedStrings
import com.belrator.android.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * ViewModel for handling OTP (One-Time Password) interactions.
 * @param otpRepository Handler used to check the entered OTP code.
 * @param analytics Service container.
 * @param stringResources String resource manager for localized text.
 * @param savedStateHandle Handle for retrieving saved state arguments (e.g., description, title).
 */
class OtpViewModel(
    private val otpRepository: CommentView,
    private val analytics: ServiceContainer,
    private val stringResources: LocalizedStrings,
    savedStateHandle: SavedStateHandle
) : FlowOperators() {

    /**
     * Each argument falls back to a default when absent: not the saved-card dialog, an empty
     * description, and a localized title.
     */
    private val dialogTypeSavedCard: Boolean = savedStateHandle[ARG_IS_SAVED_DIALOG] ?: false
    private val desc: String = savedStateHandle[ARG_DESCRIPTION] ?: ""
    private val title: String =
        savedStateHandle[ARG_TITLE] ?: stringResources.getString(R.string.mPassSaveYourCardSafely)

    // Channel to send out events like errors or effects
    private val eventChannel = Channel<ErrorEvent>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each event to only one collector, and each event is consumed once.
     */
    val events: Flow<ErrorEvent> = eventChannel.receiveAsFlow()

    /** Each code that MasterPass approved, as the dialog closes on it. */
    val approved: Flow<Unit> get() = otpRepository.approved

    // State flow representing the UI state
    private val _state = MutableStateFlow(
        ViewState(
            stringResourceManager = stringResources,
            dialogTypeSavedMasterPass = dialogTypeSavedCard,
            desc = desc,
            title = title
        )
    )
    val state: StateFlow<ViewState> = _state.asStateFlow()

    /**
     * Function to handle various UI events and perform corresponding actions.
     *
     * @param event the event from the UI.
     */
    fun handleEvent(event: ViewEvent) {
        when (event) {
            is OnActivationCodeChanged -> {
                // Codes that fail validateOtpCode start no request and send no error event.
                if (otpRepository.validateOtpCode(event.activationCode)) {
                    // Each valid code change launches its own collection in viewModelScope, which
                    // runs until it finishes or the ViewModel is cleared.
                    resultFlow {
                        otpRepository.verifyOtp(event.otpUIComponent)
                    }.onSuccess {
                        otpRepository.onOtpApproved()
                    }.onError {
                        // A null error message becomes an empty errorText. The event waits in the
                        // channel until a collector receives it.
                        eventChannel.send(OTPError(errorText = it.message.orEmpty()))
                    }.launchIn(viewModelScope)
                }
            }

            is Approve -> {
                resultFlow {
                    otpRepository.approveOtp()
                }.onSuccess {
                    otpRepository.onOtpApproved()
                }.onError {
                    eventChannel.send(OTPError(errorText = it.message.orEmpty()))
                }.launchIn(viewModelScope)
            }

            is CardPointInfoSerializer -> {
                val effect = TimeOutError(
                    errorText = stringResources.getString(
                        R.string.timeError
                    )
                )
                // handleEvent cannot suspend, so trySend is used. The channel is unlimited, so the
                // event waits until a collector receives it.
                eventChannel.trySend(effect)
            }
        }
    }

    /**
     * These keys must match the ones the caller puts into the navigation arguments.
     */
    companion object {
        const val ARG_DESCRIPTION = "argDescription"
        const val ARG_TITLE = "argTitle"
        const val ARG_IS_SAVED_DIALOG = "isSavedDialog"
    }
}
