/*
 * Drives the phone verification screen. UI events arrive through onEvent and either update a
 * single view state flow or become one-shot ProfileEvents on an unlimited channel that the screen
 * collects. The state's phone text starts from the navigation arguments, and geo data events later
 * add the area code, regex and display pattern. Verification checks the typed number against that
 * regex, sends a code through the registration flows under the loading wrapper, and on success
 * emits NavigateToOtp built from the current state. Geo data must therefore arrive before
 * verification for the country's regex to apply.
 */
package app.phoneverification

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.checkout.CheckoutRouter
import app.collect.OtpRegistrationFlows
import app.collect.PhoneVerifier
import app.country.CountryHelper
import extensions.onSuccess
import app.locale.LocalizedStrings
import app.navigation.getNavigationArgs
import app.product.CheckoutHelper
import app.splash.BottomNavigationState
import app.splash.BottomNavigationStateManager
import app.validation3.ValidationError
import validation.ValidationSuccess
import analytics.events.FeatureFlagReader
import com.lcw.feature.checkout.presentation.auth.profile.AuthTabs
import com.lcw.navigation.ScreenDestination
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import ui.loading.LoadingViewModel
import validation.Validations

/**
 * authRepository supplies the shared phone validator, whose regex onEvent overwrites before each
 * check.
 */
class PhoneVerificationViewModel(
    private val authRepository: Validations,
    phoneVerifier: PhoneVerifier,
    private val phoneCodeProvider: OtpRegistrationFlows,
    private val router: CheckoutRouter,
    private val bottomNavigationStateManager: BottomNavigationStateManager,
    private val geoPhoneListHelper: CheckoutHelper,
    private val errorMapper: ContactUiStateMapper,
    private val toggleManager: FeatureFlagReader,
    private val countryHelper: CountryHelper,
    private val stringResourceManager: LocalizedStrings,
    savedStateHandle: SavedStateHandle
) : LoadingViewModel() {

    /**
     * Navigation arguments are read once at construction. Their phone, message and isSetResult
     * values set the initial text, supply the validation error and choose the event sent for
     * AmountInfoDtoSerializer.
     */
    internal val destination = savedStateHandle.getNavigationArgs<ScreenDestination.PhoneVerification>()
    /**
     * Lazily fixed to LOGIN, so the geo phone list branch below always takes its else path.
     */
    private val selectedTab by lazy { AuthTabs.LOGIN }

    /**
     * An unlimited channel: trySend keeps an event until a collector receives it, and each event
     * reaches a single collector.
     */
    internal val events = Channel<ProfileEvent>(Channel.UNLIMITED)
    val eventFlow = events.receiveAsFlow()

    /**
     * Private mutable source. Every change goes through update, so concurrent copies are applied
     * atomically and none is lost.
     */
    private val viewState = MutableStateFlow(PhoneVerificationViewState())

    val state = viewState
        .onStart {
            // With SharingStarted.Eagerly, collection starts at construction, so this runs then
            // and replaces the empty initial phone text with the navigation argument's phone.
            viewState.update { it.copy(phoneText = destination.phone) }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, viewState.value)

    /** The screen's state under the name the merged verification step (CheckoutCoroutine's last kind) reads it by. */
    val uiState get() = state

    /**
     * The when ends in .let {}, which makes it an expression, so the compiler requires a branch
     * for every UiEvent.
     */
    fun onEvent(event: UiEvent) {
        when (event) {
            is AddressListEvent -> bottomNavigationStateManager.setState(BottomNavigationState.HIDE)
            is AmountInfoDtoSerializer -> {
                // isSetResult from the navigation arguments decides which of the two events the
                // screen receives.
                if (destination.isSetResult) {
                    events.trySend(CheckoutArgs)
                } else {
                    events.trySend(ViewEventFlow)
                }
            }

            is OnUpdatePhoneFieldWithGeoData -> viewState.update {
                // Also resets phoneText to the navigation argument's phone, discarding any earlier
                // value. The event's prefix is stored as areaCode.
                it.copy(
                    phoneText = destination.phone,
                    areaCode = event.phonePrefix,
                    phoneRegex = event.phoneRegex,
                    phonePattern = event.pattern
                )
            }

            // Matched by equality rather than by type, so it works only as a single object
            // instance. It maps straight to DataBlock.
            CardPointInfoSerializer -> events.trySend(DataBlock)
            is OnPhoneVerification -> {
                // Destructures by component order: areaCode first, then phoneNumber.
                val (areaCode, phoneNumber) = event
                // This must run before validatePhone, because the validator is shared and must use
                // the regex from the last geo data event stored in state.
                authRepository.phoneValidator.setRegex(state.value.phoneRegex)
                when (authRepository.phoneValidator.validatePhone(phoneNumber)) {
                    is ValidationSuccess -> {
                        // launchIn starts the wrapped code request in viewModelScope, so onEvent
                        // returns before the request finishes.
                        loadContent(block = { phoneCodeProvider.sendPhoneVerificationCodeAndNavigate(areaCode, phoneNumber) })
                            .onSuccess {
                                // State is read only after the request completes, so geo data
                                // changes made in the meantime are what reach the OTP screen.
                                val current = state.value
                                // Uses send because this runs inside a coroutine; on the unlimited
                                // channel it never suspends. Email, name, request type and
                                // customerEmail are left null.
                                events.send(
                                    NavigateToOtp(
                                        email = null,
                                        areaCode = areaCode,
                                        phoneNumberPattern = current.phonePattern,
                                        phoneNumber = phoneNumber,
                                        firstName = current.firstName,
                                        lastName = current.lastName,
                                        dateOfBirth = current.dateOfBirth,
                                        languageId = current.languageId,
                                        name = null,
                                        updateCustomerBeginRequestType = null,
                                        customerEmail = null
                                    )
                                )
                            }
                            .launchIn(viewModelScope)
                    }

                    is ValidationError -> {
                        // With no message argument, nothing is sent and the screen gets no error
                        // event.
                        destination.message?.let { events.trySend(SetPhoneError(it)) }
                    }

                    else -> Unit
                }.let {}
            }

            is OnShowGeoPhoneList -> when (selectedTab) {
                // Both branches send the same event: the state's geo phone list converted to
                // location models.
                AuthTabs.REGISTER -> events.trySend(
                    BasketSessionContext(
                        geoPhoneListHelper.toLocationModels(state.value.geoPhoneList)
                    )
                )

                else -> events.trySend(BasketSessionContext(geoPhoneListHelper.toLocationModels(state.value.geoPhoneList)))
            }
        }.let {}
    }

    /** The screen's state, as the fragment collects its contact view and its confirm button. */
    val contactInfoViewState: StateFlow<PhoneVerificationViewState> get() = state
    val confirmPhoneUiState: StateFlow<PhoneVerificationViewState> get() = state
}
