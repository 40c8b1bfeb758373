/*
 * Drives a one-time-code dialog. It reads the code type and phone number from saved arguments, and
 * on each full code or resend request it picks a use-case call by the type's ordinal. Each call
 * goes through request from LoadingViewModel and is launched in viewModelScope. Failures put an
 * error message into the UI state and log a failure event. Successes either clear the error and
 * emit a reset event, or log a verified event and emit a success event. Events travel through an
 * unlimited channel that the dialog reads as eventFlow and otpFlowKind, and alerts from the
 * loading base class become errorEvent.
 */
package app.activation

import address.AddressUseCase
import analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.locale.LocalizedStrings
import otp.events.Failure as OtpFailureEvent
import otp.events.Success as OtpVerifiedEvent
import locale.LocaleHelper
import auth.AuthManager
import card.DigitalCardUseCase
import com.lcw.feature.checkout.presentation.auth.otp.util.OtpType
import com.lcw.feature.checkout.presentation.user.model.EditUserInfoUiModel
import com.lcw.feature.user.domain.auth.usecase.RegisterUseCase
import com.belrator.android.R
import config.ConfigManager
import extensions.onError
import extensions.onFailure
import extensions.onSuccess
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import loading.LoadingType
import result.ListEvent
import result.ListEventEffect
import login.LoginUseCase
import phone.GuestPhoneUseCase
import phone.PhoneUseCase
import ui.loading.LoadingViewModel
import user.PasswordUseCase
import user.UserAccountUseCase

class OtpViewModel(
    private val analyticsTracker: AnalyticsTracker,
    private val loginUseCase: LoginUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val stringResourceManager: LocalizedStrings,
    private val configManager: ConfigManager,
    private val userAccountUseCase: UserAccountUseCase,
    private val eventTracker: AnalyticsTracker,
    private val priteRixUseCase: DigitalCardUseCase,
    private val addressUseCase: AddressUseCase,
    private val passwordUseCase: PasswordUseCase,
    private val localeHelper: LocaleHelper,
    private val authManager: AuthManager,
    private val userPhone: String?,
    private val phoneUseCase: PhoneUseCase,
    private val guestPhoneUseCase: GuestPhoneUseCase,
) : LoadingViewModel() {

    /** The screen's arguments, as AuthArgumentReader reads them. */
    @JvmField
    val savedState: SavedStateHandle = savedStateHandle

    /** What the dialog's texts log for a login code (OtpEventHandler): the tracker, the language, the clock, the page and the customer. */
    val errorSink: AnalyticsTracker get() = eventTracker
    val languageSettings: LocaleHelper get() = localeHelper
    val clock: timing.Clock get() = timing.Clock
    /**
     * Computed on each read from otpType, so it always matches the names in analyticsScreenName.
     */
    val pageName: String get() = analyticsScreenName()
    val userInfoProvider: AuthManager get() = authManager

    // Value reported by the countdown timer, sent with the analytics events
    private var distanceBetweenLastCodeAndCurrentTimeInMillis: Int = 0

    // ============ Auth Argument Properties ============
    private val otpType: OtpType by lazy { savedStateHandle.get<OtpType>("otpType") ?: OtpType.LOGIN }
    /**
     * A missing argument gives an empty string, and the calls below then pass that as the phone.
     */
    private val phoneInfo: String by lazy { savedStateHandle.get<String>("phoneNumber").orEmpty() }
    /**
     * Null when the argument is absent; it is passed as is to both registration calls.
     */
    val registerParams: RegisterUseCase.Params? by lazy { savedStateHandle.get<RegisterUseCase.Params>("registerParams") }
    /**
     * Null when absent; the update-password and address checks pass it on unchanged.
     */
    private val editUserInfoUiModel: EditUserInfoUiModel? by lazy { savedStateHandle.get<EditUserInfoUiModel>("editUserInfoUiModel") }

    // ============ UI State ============
    val viewState: StateFlow<OtpViewState> = MutableStateFlow(OtpViewState(stringResourceManager)).asStateFlow()

    /**
     * Starts with a placeholder LOGIN type and an empty phone; uiState replaces these with the
     * saved arguments once collection starts.
     */
    private val _screenFlow = MutableStateFlow(OtpUiState(OtpType.LOGIN, "", ""))

    /**
     * Eager sharing starts collecting at construction, so onStart runs at once, reads the lazy
     * arguments and copies otpType and phoneInfo into the state.
     */
    val uiState: StateFlow<OtpUiState> = _screenFlow
        .onStart { _screenFlow.update { it.copy(otpType = otpType, phoneNumber = phoneInfo) } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, _screenFlow.value)

    // ============ Background State ============
    private val _eventChannel = Channel<OtpEvent>(Channel.UNLIMITED)
    /**
     * Unlimited channel: each event reaches one collector, and trySend keeps the event until a
     * collector takes it.
     */
    val eventFlow: Flow<OtpEvent> = _eventChannel.receiveAsFlow()

    // The dialog's reads (OtpFragment), fed from the events and loads above.
    /** A failed load's first error, as the dialog shows it. */
    val errorEvent: Flow<ListEvent> = alerts.filterIsInstance<ListEventEffect>()
        .mapNotNull { effect -> effect.listEvent.firstOrNull()?.let { ListEvent(0, it.message) } }

    /** A resent code, or a confirmed one. */
    val otpFlowKind: Flow<EffectKind> = eventFlow.mapNotNull { event ->
        when (event) {
            // This reads the same channel as eventFlow, so an event taken here is not seen by
            // another collector; event types other than these two are dropped.
            OtpResetEvent -> EffectKind.ResendSuccess
            is OtpSuccessEvent -> EffectKind.OtpSuccess
            else -> null
        }
    }

    /**
     * Rewritten on each Activation action from the code's length, and reset to false by
     * successNav.
     */
    private val submittable = MutableStateFlow(false)

    /** Whether all five digits are in, so the code can be sent. */
    val otpSubmitValue: StateFlow<Boolean> = submittable.asStateFlow()

    /** The code was confirmed: nothing is left to send and the last error goes. */
    fun successNav() {
        submittable.value = false
        _screenFlow.update { it.copy(errorMessage = "") }
    }

    /**
     * Maps otpType to the page name sent with both analytics events; for example, ordinal 3 gives
     * Register. Any ordinal above 9 throws.
     */
    fun analyticsScreenName(): String {
        // Ordinals follow the declaration order of OtpType
        return when (otpType.ordinal) {
            0 -> "Logined"
            1 -> "LoginedByNewDeviceWithEmail"
            2 -> "LoginedByNewDeviceWithPhoneNumber"
            3 -> "Register"
            4 -> "ResetPasswordViaPhoneNumber"
            5 -> "SavePhoneNumber"
            6 -> "GuestLogin"
            7 -> "UpdatePassword"
            8 -> "ResendPriteRix"
            9 -> "Address"
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // ============ OTP Actions ============
    fun requestOtp(code: String?) {
        // The same login call serves both paths: a null code asks for a new code, and a non-null
        // code verifies it.
        request { loginUseCase.login(phoneInfo, code) }
            .onSuccess { if (code == null) onResendSuccess() else handleVerificationSuccess() }
            .onFailure { showError(it.message.orEmpty()) }
            .launchIn(viewModelScope)
    }

    /**
     * Returns the flow without launching it, so the resend branch can attach its own success
     * handler.
     */
    private fun loadRegisterCheckOtpActivationCode() =
        request(LoadingType.Default) { userAccountUseCase.sendRegisterOtp(registerParams) }

    /**
     * Called when UI sends an action (resend or verification).
     * VM decides what to do based on otpType.
     */
    // ============ Event Handling ============
    fun onAction(action: OtpAction) {
        when (action) {
            is OtpAction.Activation -> {
                // Tracks whether the code is complete: four digits give false, five give true, and
                // a null code gives false.
                submittable.value = action.activationCode?.length == 5
                // Ordinals follow the declaration order of OtpType, see analyticsScreenName()
                if (!action.activationCode.isNullOrEmpty() && action.activationCode?.length == 5) when (otpType.ordinal) {
                    // The three login types share one call.
                    0, 1, 2 -> requestOtp(action.activationCode)
                    3 -> loadRegisterCheckOtp(action.activationCode)
                    4 -> checkActivationCode(action.activationCode)
                    5 -> checkExistingPhone(action.activationCode)
                    6 -> updatePhoneNumber(action.activationCode)
                    7 -> checkOtpUpdatePassword(action.activationCode)
                    8 -> verifyOtp(action.activationCode)
                    9 -> addressOtpValidation(action.activationCode)
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            is OtpAction.Timer -> distanceBetweenLastCodeAndCurrentTimeInMillis = action.remainingSeconds
            // A fixed time-out message goes through showError, so it is also logged as a failure
            // event.
            OtpActionObject -> showError(stringResourceManager.getString(R.string.timeError))

            is ResendCodeAction -> when (otpType.ordinal) {
                // A null code makes requestOtp take its resend path.
                0, 1, 2 -> requestOtp(null)

                // These resend chains attach only a success handler and no error handler of their
                // own.
                3 -> loadRegisterCheckOtpActivationCode()
                    .onSuccess { onResendSuccess() }
                    .launchIn(viewModelScope)

                4 -> request { passwordUseCase.sendResetPasswordOtp(phoneInfo) }
                    .onSuccess { onResendSuccess() }
                    .launchIn(viewModelScope)

                5 -> resetVerificationCode()
                    .onSuccess { onResendSuccess() }
                    .launchIn(viewModelScope)

                6 -> resetOtpForGuestUpdatePhoneNumber()
                    .onSuccess { onResendSuccess() }
                    .launchIn(viewModelScope)

                7 -> resetOtpUpdatePassword()
                    .onSuccess { onResendSuccess() }
                    .launchIn(viewModelScope)

                // Resend for this type calls verifyOtp with a null code; its success resets the
                // fields like the other resends.
                8 -> verifyOtp(null)

                // Like the other resends, success here clears the error message.
                9 -> resetAddressVerificationCode()
                    .onSuccess { onResendSuccess() }
                    .launchIn(viewModelScope)

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * One call both resends and checks: a null code resends, and any other code confirms.
     */
    fun verifyOtp(code: String?) {
        request { priteRixUseCase.resendPriteRix(code) }
            .onSuccess { if (code == null) onResendSuccess() else handleVerificationSuccess() }
            .onError { showError(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Registration sends the saved registerParams together with the typed code.
     */
    private fun loadRegisterCheckOtp(code: String) {
        request { userAccountUseCase.register(registerParams, code) }
            .onSuccess { handleVerificationSuccess() }
            .onError { showError(it) }
            .launchIn(viewModelScope)
    }

    private fun checkActivationCode(code: String) {
        // Both onFailure and onError go to showError; a failure without a message shows an empty
        // error.
        request { passwordUseCase.checkResetPasswordCode(phoneInfo, code) }
            .onSuccess { handleVerificationSuccess() }
            .onFailure { showError(it.message.orEmpty()) }
            .onError { showError(it) }
            .launchIn(viewModelScope)
    }

    private fun checkExistingPhone(code: String) {
        request { phoneUseCase.savePhoneNumber(phoneInfo, code) }
            .onSuccess { handleVerificationSuccess() }
            .onFailure { showError(it.message.orEmpty()) }
            .onError { showError(it) }
            .launchIn(viewModelScope)
    }

    private fun updatePhoneNumber(code: String) {
        request { guestPhoneUseCase.login(phoneInfo, code) }
            .onSuccess { handleVerificationSuccess() }
            .onError { showError(it) }
            .launchIn(viewModelScope)
    }

    private fun checkOtpUpdatePassword(code: String) {
        // Uses the Default loading type, as do the register resend and the guest phone resend.
        request(LoadingType.Default) { passwordUseCase.updatePassword(editUserInfoUiModel, code) }
            .onError { showError(it) }
            .onSuccess { handleVerificationSuccess() }
            .onFailure { showError(it.message.orEmpty()) }
            .launchIn(viewModelScope)
    }

    private fun addressOtpValidation(code: String) {
        request { addressUseCase.verify(editUserInfoUiModel, code) }
            .onSuccess { handleVerificationSuccess() }
            .onError { showError(it) }
            .launchIn(viewModelScope)
    }

    /**
     * This helper and the three below return flows that the resend branch finishes and launches.
     */
    private fun resetVerificationCode() =
        request { phoneUseCase.sendOtp(phoneInfo) }

    private fun resetAddressVerificationCode() =
        request { addressUseCase.sendOtp(phoneInfo) }

    private fun resetOtpForGuestUpdatePhoneNumber() =
        request(LoadingType.Default) { guestPhoneUseCase.sendOtp(phoneInfo) }

    private fun resetOtpUpdatePassword() =
        request { passwordUseCase.sendUpdatePasswordOtp(phoneInfo) }

    // ============ Event Handlers ============
    fun showError(message: String) {
        // The state passes through an empty message before the new one, so repeating the same
        // message is still a change.
        _screenFlow.update { it.copy(errorMessage = "") }
        // The failure event carries the page name and the last timer value as text; for example,
        // 42 is sent as "42".
        analyticsTracker.track(OtpFailureEvent(analyticsScreenName(), distanceBetweenLastCodeAndCurrentTimeInMillis.toString()))
        _screenFlow.update { it.copy(errorMessage = message) }
    }

    /**
     * A new code went out: the previous error clears, and the dialog is told to empty its fields
     * and restart the countdown.
     */
    private fun onResendSuccess() {
        _screenFlow.update { it.copy(errorMessage = "") }
        // With unlimited capacity, and the channel never closed in this class, trySend does not
        // fail for lack of room.
        _eventChannel.trySend(OtpResetEvent)
    }

    private fun handleVerificationSuccess() {
        // Logs before sending, so the verified event is tracked even when nothing collects the
        // success event.
        analyticsTracker.track(OtpVerifiedEvent(analyticsScreenName(), distanceBetweenLastCodeAndCurrentTimeInMillis.toString()))
        _eventChannel.trySend(OtpSuccessEvent(otpType))
    }
}
