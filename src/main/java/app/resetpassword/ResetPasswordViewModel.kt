/*
 * Holds the reset-password state and turns the fragment's events into validation, effects and
 * repository calls. Screen texts are resolved once into a read-only uiState. The rule flags and
 * error messages live in a mutable _passwordState that is exposed read-only as passwordState.
 * One-shot effects go through an unlimited channel. A submit is validated locally first, then the
 * fragment must return a captcha. After that the reset runs by phone or by reset code, depending
 * on the type resolved from the navigation arguments.
 */
package app.resetpassword

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.collect.AuthFlowRepository
import app.collect.PhoneVerifier
import app.core.AppHelpers
import app.editor.MultiRoleHolder
import extensions.onError
import extensions.onSuccess
import app.locale.CountrySettings
import app.locale.LocalizedStrings
import app.navigation.toDestination
import app.validation3.ValidationErrorType as ValidationError
import app.validation.PasswordRuleChecker
import analytics.AnalyticsTracker
import analytics.events.AnalyticsEvent
import analytics.events.EventType
import com.lcw.feature.checkout.presentation.auth.profile.ResetPasswordType
import com.lcw.navigation.ScreenDestination
import com.belrator.android.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import ui.loading.LoadingViewModel

@HiltViewModel
class ResetPasswordViewModel @Inject constructor(
    private val resetPasswordRepository: AuthFlowRepository,
    private val sharedMessageService: AppHelpers,
    private val passwordValidator: PasswordRuleChecker,
    private val accountRepository: PhoneVerifier,
    private val eventTracker: AnalyticsTracker,
    resourceHolder: MultiRoleHolder,
    savedStateHandle: SavedStateHandle
) : LoadingViewModel() {

    /**
     * Read from the navigation arguments in SavedStateHandle. It supplies the message, phone,
     * reset type and rCode used below, and it must stay declared above _passwordState, whose
     * initializer reads it.
     */
    @JvmField val screenDestination =
        savedStateHandle.toDestination(ScreenDestination.ResetPassword::class)

    /**
     * With unlimited capacity, trySend always succeeds. Effects sent while the fragment is stopped
     * are kept until it collects again.
     */
    @JvmField val effects = Channel<ResetPasswordEffect>(Channel.UNLIMITED)

    /**
     * receiveAsFlow hands each element to only one collector, so a second collector would split
     * the effects rather than see them all.
     */
    val eventsFlow = effects.receiveAsFlow()

    /**
     * The strings are resolved once, when the view model is created. Both casts throw
     * ClassCastException if the holder's roles have other types: the strings are the holder's
     * second role (remoteSource; its secondary getter reads the primary one).
     */
    internal val uiState = run {
        val provider = resourceHolder.remoteSource as LocalizedStrings
        // Only the type check of the country settings holder is needed here.
        resourceHolder.primary as CountrySettings

        // No mutable reference is kept, so these texts never change after creation.
        MutableStateFlow(
            value = ResetPasswordViewState(
                title = provider.getString(R.string.resetPassword),
                newPassword = provider.getString(R.string.newPassword),
                passwordResetExpiredTitle = provider.getString(R.string.mPassOTPTimeOut),
                passwordResetExpiredDesc = provider.getString(R.string.passwordResetOTPTimeoutDescription),
                passwordResetExpiredDescSpan = provider.getString(R.string.forgotPassword),
                forgotPassword = provider.getString(R.string.forgotPassword),
                successResetPasswordMessage = provider.getString(R.string.passwordResetSuccessful),
                login = provider.getString(R.string.login),
                savePassword = provider.getString(R.string.saveNewPassword),
                passwordNotMatch = provider.getString(R.string.unmatchedPasswordMessage),
                passwordCharacterRule = provider.getString(R.string.passwordCharacterRule),
                passwordDecimalRule = provider.getString(R.string.passwordDecimalRule),
                passwordMaxLengthRule = provider.getString(R.string.passwordMaxLengthRule),
                orderTracking = provider.getString(R.string.orderTracking),
                help = provider.getString(R.string.help),
                countryAndLanguage = provider.getString(R.string.countryLanguageMenuTitle)
            )
        ).asStateFlow()
    }

    /**
     * All three rule flags start true, so every rule shows as unmet until the first keystroke. A
     * missing message or phone from the destination becomes an empty string.
     */
    private val _passwordState = MutableStateFlow(
        ResetPasswordUiState(
            resetPasswordType = resolveResetPasswordType().value,
            message = screenDestination.message.orEmpty(),
            phoneNumber = screenDestination.phone.orEmpty(),
            isErrorAtLeastChar = true,
            isErrorDigit = true,
            isErrorLetter = true,
            isPasswordCheck = false,
            passwordErrorMessage = "",
            passwordVerifyErrorMessage = ""
        )
    )

    internal val passwordState = _passwordState.asStateFlow()

    /**
     * Picks the entry whose value equals the destination's resetPasswordType. Any value that
     * matches no entry falls back to MAIL, so an unknown type takes the rCode branch of onEvent.
     */
    fun resolveResetPasswordType(): ResetPasswordType {
        val resetPasswordType = screenDestination.resetPasswordType
        return ResetPasswordType.entries.firstOrNull {
            it.value == resetPasswordType
        } ?: ResetPasswordType.MAIL
    }

    fun onEvent(event: ResetPasswordEvent) {
        when (event) {
            is ResetPassword ->
                when (resolveResetPasswordType().value) {
                    // The value-0 branch resets by the phone in passwordState and shows the
                    // success text; the captcha and new passwords in the event are not passed
                    // here.
                    0 -> loadingFlow {
                        accountRepository.resetPassword(passwordState.value.phone)
                    }
                        .onSuccess {
                            sharedMessageService.showMessage(uiState.value.successResetPasswordMessage)
                        }
                        .onError { sharedMessageService.showError(it) }

                    else -> loadingFlow {
                        // The other types reset with the captcha and the destination's rCode, and
                        // on success save the new password under the same rCode. Both branches
                        // produce a flow, and the trailing launchIn starts whichever was chosen in
                        // viewModelScope, so it is cancelled when the view model is cleared.
                        resetPasswordRepository.resetPassword(captcha = event.captcha, rCode = screenDestination.rCode)
                    }
                        .onSuccess { resetPasswordRepository.savePassword(event.newPassword, screenDestination.rCode) }
                        .onError { sharedMessageService.showError(it) }
                }.launchIn(viewModelScope)

            is SendChangedPass -> {
                val newPassword = event.newPassword
                val newPasswordVerify = event.newPasswordVerify

                // Rule validity is checked before the match. An invalid password therefore shows
                // its rule error even when the two fields differ, and only a valid, matching pair
                // reaches the captcha step.
                if (passwordValidator.isValid(newPassword)) {
                    if (newPassword != newPasswordVerify) {
                        effects.trySend(
                            ShowSlideDownMessage(
                                uiState.value.passwordNotMatch
                            )
                        )

                        // Returning here keeps GetCaptcha from being sent for mismatched fields.
                        return
                    }

                    effects.trySend(
                        GetCaptcha(
                            newPassword = newPassword,
                            newPasswordVerify = newPasswordVerify,
                            phoneNumber = event.phoneNumber
                        )
                    )
                } else {
                    // Only the first part of the result is used here, as the field's error
                    // message; the rule flags are left as the last keystroke set them.
                    val errors = passwordValidator.collectErrors(newPassword)

                    _passwordState.update { state ->
                        state.copy(
                            passwordErrorMessage = errors.first
                        )
                    }
                }
            }

            is OnPasswordChange -> {
                val password = event.password
                val isPasswordVerify = event.isPasswordCheck

                val validationResult = passwordValidator.collectErrors(password)

                // The second part is the list of failed rule types; each flag below is true when
                // its type appears in it.
                val errors = validationResult.second

                _passwordState.update { state ->
                    state.copy(
                        isErrorAtLeastChar = errors.any {
                            it == ValidationError.PASSWORD_TOO_SHORT
                        },
                        isErrorDigit = errors.any {
                            it == ValidationError.PASSWORD_MISSING_NUMBER
                        },
                        isErrorLetter = errors.any {
                            it == ValidationError.PASSWORD_MISSING_LETTER
                        },
                        isPasswordCheck = isPasswordVerify,
                        passwordErrorMessage = ""
                    )
                }
            }

            // TrackForgetPasswordSuccess carries no data and only logs the analytics event; it
            // does not touch the state or send effects.
            TrackForgetPasswordSuccess -> {
                eventTracker.handleEvent(
                    AnalyticsEvent(
                        eventName = "forget_password_success",
                        eventType = EventType.EMAIL
                    )
                )
            }
        }
    }
}
