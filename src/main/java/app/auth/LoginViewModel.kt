/*
 * Drives the forgot-password screen by keeping a ForgotPasswordViewState in a state flow and
 * sending one-shot LoginEvent values to the screen through a buffered channel. The state starts
 * with fixed localized strings and gets its geo phone list as soon as the ViewModel is built.
 * onEvent sends a reset request by email or SMS under a loading wrapper when the input is valid,
 * or reports a validation error event when it is not. Later events navigate, show a message, or
 * hand over location models for the phone prefix picker.
 */
package app.auth

import analytics.AnalyticsTracker
import analytics.events.FeatureFlagReader
import analytics.events4.ForgotPasswordErrorEvent
import analytics.events4.ForgotPasswordErrorKind
import app.checkout.CheckoutState
import app.collect.AnalyticsCollector
import app.misc.HolderAdapter
import app.product.CheckoutHelper
import androidx.lifecycle.viewModelScope
import com.belrator.android.R
import country.CountryHelper
import country.getAreaCode
import extensions.onFailure
import extensions.onSuccess
import help.HelpContentLoader
import java.util.ArrayList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import loading.LoadingType
import ui.loading.LoadingViewModel
import result.ErrorDetail
import validation.FieldError
import validation.Validations

class LoginViewModel(
    private val navigator: HolderAdapter,
    private val analytics: AnalyticsCollector,
    private val resourceProvider: HelpContentLoader,
    private val sessionStore: CheckoutState,
    private val listFilter: CheckoutHelper,
    private val toggleManager: FeatureFlagReader,
    private val countryHelper: CountryHelper,
    private val eventSender: AnalyticsTracker,
    private val settings: Validations
) : LoadingViewModel() {

    /**
     * Seeded once at construction with the country's area code and strings looked up a single
     * time; the last five arguments start as two empty strings, two false flags and an empty list.
     */
    private val mutableUiState = MutableStateFlow(
        ForgotPasswordViewState(
            resourceProvider.countrySettings.getAreaCode(),
            resourceProvider.localizedStrings.getStringResource(R.string.email),
            resourceProvider.localizedStrings.getStringResource(R.string.phone),
            resourceProvider.localizedStrings.getStringResource(R.string.forgotPasswordDescriptionMessage),
            resourceProvider.localizedStrings.getStringResource(R.string.continueText),
            resourceProvider.localizedStrings.getStringResource(R.string.or),
            resourceProvider.localizedStrings.getStringResource(R.string.dontHaveAccountYet),
            resourceProvider.localizedStrings.getStringResource(R.string.register),
            resourceProvider.localizedStrings.getStringResource(R.string.contactCallCenter),
            resourceProvider.localizedStrings.getStringResource(R.string.cancel),
            resourceProvider.localizedStrings.getStringResource(R.string.emailAddress),
            resourceProvider.localizedStrings.getStringResource(R.string.phoneNumberTitle),
            resourceProvider.localizedStrings.getStringResource(R.string.sendAgain),
            resourceProvider.localizedStrings.getStringResource(R.string.pleaseEnterYourPhoneNumber),
            resourceProvider.localizedStrings.getStringResource(R.string.pleaseEnterValidPhoneNumber),
            "",
            "",
            false,
            false,
            ArrayList()
        )
    )

    /**
     * SharingStarted.Eagerly starts collection in viewModelScope right away, so onStart loads the
     * geo phones once and writes them back into mutableUiState. Until then, uiState.value holds
     * the seed with its empty list.
     */
    val uiState: StateFlow<ForgotPasswordViewState> = mutableUiState.onStart {
        val geoPhones = sessionStore.getGeoPhones()
        mutableUiState.update { it.copy(geoPhoneList = geoPhones) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, mutableUiState.value)
    
    /**
     * receiveAsFlow hands each event to only one collector. Events wait in the buffer until the
     * screen collects them, so nothing is lost between screen recreations unless the buffer fills.
     */
    private val mutableEventFlow = Channel<LoginEvent>(Channel.BUFFERED)
    val eventFlow: Flow<LoginEvent> = mutableEventFlow.receiveAsFlow()

    /** The errors shown under the form's fields. */
    val fieldErrors = Channel<FieldError>(Channel.BUFFERED)

    fun onEvent(event: LoginEvent) {
        when (event) {
            is SendClickAction -> {
                // A valid email or phone starts a request. Otherwise, isEmail=true with
                // isEmailValid=false reports EMAIL, and isEmail=false with isPhoneValid=false
                // reports PHONE.
                if(event.isEmail && event.isEmailValid){
                    val email = event.email
                    // Launched in viewModelScope, so the request is cancelled when the ViewModel
                    // is cleared. On success it navigates with the same email that was sent.
                    flowWithLoading(LoadingType.Default) { sessionStore.sendPasswordResetEmail(email) }
                        .onSuccess { navigator.openPasswordResetSent(email) }
                        .onFailure { showError(it) }
                        .launchIn(viewModelScope)
                } else if (!event.isEmail && event.isPhoneValid){
                    val phoneNumber = event.phoneNumber
                    flowWithLoading(LoadingType.Default) { sessionStore.sendPasswordResetSms(phoneNumber) }
                        .onSuccess { navigator.openPasswordResetCode(phoneNumber) }
                        .onFailure { showError(it) }
                        .launchIn(viewModelScope)
                } else {
                    // No request is made here; the validation message from the event goes to the
                    // tracker, tagged with the field kind.
                    eventSender.handleEvent(ForgotPasswordErrorEvent(if (event.isEmail) ForgotPasswordErrorKind.EMAIL else ForgotPasswordErrorKind.PHONE, event.validationMessage))
                }
            }

            is LoadGeoPhonesAction -> {
                // Reads the current state, so before the onStart load finishes this converts an
                // empty list.
                val geoPhones = listFilter.toLocationModels(uiState.value.geoPhoneList)
                mutableEventFlow.trySend(DiffItemCallback(geoPhones))
            }

            is UpdatePhoneFieldWithGeoData -> mutableUiState.update { it.copy(areaCode = event.phonePrefix, phoneRegex = event.phoneRegex, phonePattern = event.pattern) }
        }
    }

    /** A request the server refused: its message goes to the screen. */
    suspend fun handleError(error: ErrorDetail) {
        // Unlike the other senders, send suspends until there is buffer space instead of dropping
        // the event. A null message is shown as an empty string.
        mutableEventFlow.send(ShowSlideDownMessage(error.message.orEmpty()))
    }

    /** A request that failed: its message goes to the screen. */
    private fun showError(error: Throwable) {
        mutableEventFlow.trySend(ShowSlideDownMessage(error.message.orEmpty()))
    }

    /** The mail was sent: the screen opens the sent screen (its status message is not in the reply read here). */
    private fun HolderAdapter.openPasswordResetSent(email: String) {
        // The first argument is passed empty, and only the email is forwarded.
        mutableEventFlow.trySend(NavigateToPreForgotPassword("", email))
    }

    /** The code was sent by SMS: the screen opens the new-password screen for the phone. */
    private fun HolderAdapter.openPasswordResetCode(phoneNumber: String) {
        // The area code is read when the request succeeds, so a prefix change made while the
        // request is running is the one forwarded.
        mutableEventFlow.trySend(NavigateToResetPassword(phoneNumber, uiState.value.areaCode))
    }
}
