/*
 * Drives the change-password screen with two state flows and one effect channel. One flow holds
 * the localized labels and phone-field settings, the other holds the rule-error flags and the
 * phone country list, and effects such as field errors, dialogs and navigation go out through an
 * unlimited channel. Editing a password field runs the rule checker, sets the balloon flags for
 * the two new-password fields and queues that field's error effect. Saving checks each password,
 * then checks that the new one differs from the old and matches its repeat, and only then asks the
 * data source to check the current password, queuing an OTP dialog on success or a failure message
 * on error. The default area code and the country list load only when their flows are first
 * collected.
 */
package changepassword

import androidx.lifecycle.viewModelScope
import app.checkout.CheckoutPreferences
import app.collect.PhoneVerifier
import app.country.CountryHelper
import app.dispatch2.IncludedLayouts
import prepassword.PrePasswordDataSource
import app.locale.LocalizedStrings
import app.masterpass.PasswordAnalyticsEvents
import app.product.CheckoutHelper
import app.session4.CustomerSessionStore
import app.validation.PasswordRuleChecker
import app.validation3.ValidationErrorType as PasswordRule
import analytics.AnalyticsTracker
import analytics.events.FeatureFlagReader
import checkout.mapper.LoanBankMapper
import com.lcw.feature.checkout.domain.model.changepassword.ChangePasswordUiModel
import com.belrator.android.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.loading.LoadingViewModel

class ChangePasswordViewModel(
    private val stringResourceManager: LocalizedStrings,
    private val passwordValidator: PasswordRuleChecker,
    private val accountRepository: PrePasswordDataSource,
    private val analyticsTracker: IncludedLayouts,
    private val preferences: CheckoutPreferences,
    private val listHelper: CheckoutHelper,
    private val sessionStore: app.core.AnalyticsTracker,
    private val authManager: CustomerSessionStore,
    private val router: AnalyticsTracker,
    private val countryHelper: CountryHelper,
    private val toggleManager: FeatureFlagReader,
    phoneVerifier: PhoneVerifier,
    private val loanBankMapper: LoanBankMapper,
) : LoadingViewModel() {

    /**
     * Built once at construction from the mapper's string resources. areaCode, phoneRegex and
     * phonePattern start empty and change only through the onStart below and through
     * UpdatePhoneFieldWithGeoData.
     */
    private val _uiModelState: MutableStateFlow<ChangePasswordViewState> = getChangePasswordViewState()
    val uiModel: StateFlow<ChangePasswordViewState> = _uiModelState
        .onStart {
            // Runs when uiModel first gets a subscriber. With Lazily sharing that happens once, so
            // the default area code is set once, and it overwrites any area code an
            // UpdatePhoneFieldWithGeoData stored before that first subscriber.
            _uiModelState.update { it.copy(areaCode = countryHelper.getDefaultPhoneAreaCode()) }
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, _uiModelState.value)

    /**
     * The error flags start null, meaning unchecked, and the country list starts empty until
     * collectEvents fills it.
     */
    private val _stateFlow = MutableStateFlow(ChangePasswordState(ChangePasswordUiModel(false, false, false), arrayListOf()))
    /**
     * Collecting state starts the country-list load. passwordRuleState reads _stateFlow directly,
     * so it does not start that load.
     */
    val state: StateFlow<ChangePasswordState> = _stateFlow
        .onStart { collectEvents() }
        .stateIn(viewModelScope, SharingStarted.Lazily, _stateFlow.value)

    /**
     * This channel is unlimited. trySend always succeeds, and the effect waits until a collector
     * receives it. Each effect reaches one collector.
     */
    private val _eventChannel = Channel<ChangePasswordEffect>(Channel.UNLIMITED)
    val eventFlow = _eventChannel.receiveAsFlow()

    /** The errors of the change that the screen shows (the change request's error handler emits them). */
    val events = MutableSharedFlow<ChangePasswordEffect>(extraBufferCapacity = 1)

    /** The texts, under the name the error handler reads them by. */
    val resources: LocalizedStrings get() = stringResourceManager

    /** The labels under the name the focus listener reads them by. */
    val viewState: StateFlow<ChangePasswordViewState> get() = uiModel

    /** The broken rules of each new-password field, as the rule balloons show them. */
    val passwordRuleState: StateFlow<PasswordRuleState> = _stateFlow
        .map {
            // Copies the flags as they are, nulls included, so a balloon can tell an unchecked
            // field from one with no broken rule. Eagerly starts this mapping as soon as the view
            // model is built.
            PasswordRuleState(
                newPasswordSpecChar = it.isErrorLetter,
                newPasswordNumber = it.isErrorDigit,
                newPasswordMinimumChar = it.isErrorAtLeastChar,
                newPasswordAgainSpecChar = it.isErrorLetterForAgain,
                newPasswordAgainNumber = it.isErrorDigitForAgain,
                newPasswordAgainMinimumChar = it.isErrorAtLeastCharForAgain,
            )
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, PasswordRuleState())

    /** The effects, labels and state as the fragment collects them. */
    val passwordFlow = PasswordFlow(eventFlow, uiModel, state)

    /** The last failure message of the change (the screen's failure layout shows it). */
    val stateHolder = PasswordMessageHolder()

    /**
     * The change as the screen's captcha step sends it (MultiActionSuspendLambda case 21): the
     * passwords go through the save checks with the area code the view state holds; the form has
     * no phone number of its own.
     */
    fun onAction(action: ChangePasswordAction) {
        // The area code comes straight from _uiModelState, so it stays empty until uiModel has
        // been collected or a geo update has arrived.
        onEvent(SaveClick(action.currentPassword, action.newPassword, action.confirmation, _uiModelState.value.areaCode, ""))
    }

    // Loads the phone country list and keeps it in the state.
    private suspend fun collectEvents() {
        // The collection is launched in its own coroutine in viewModelScope, so collectEvents
        // returns at once, and each list the flow emits replaces the list in the state.
        val geoPhoneFlow = suspendLoadingFlow { countryHelper.getGeoPhoneList() }
        geoPhoneFlow
            .onEach { geoPhoneList ->
                _stateFlow.update { it.copy(geoPhoneList = ArrayList(geoPhoneList)) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Routes each screen event. Field edits run the rule check for that field, SaveClick runs the
     * full save check, and the remaining events send effects, log or update the phone settings.
     */
    fun onEvent(event: PasswordEvent) {
        when (event) {
            is BackClick -> {
                navigateBack()
            }

            is CurrentPasswordChange -> {
                validatePassword(event.password, ClickAction.CURRENT)
            }

            is NewPasswordChange -> {
                validatePassword(event.password, ClickAction.NEW)
            }

            is NewPasswordAgainChange -> {
                validatePassword(event.password, ClickAction.NEW_AGAIN)
            }

            is SaveClick -> {
                validateAndChangePassword(event)
            }

            ContinueEvent -> {
                // The analytics event is sent at once. The birthday save runs afterwards in its
                // own coroutine, so onEvent returns before the save finishes.
                router.handleEvent(PasswordAnalyticsEvents.SAVE)
                viewModelScope.launch {
                    sessionStore.saveChangePasswordBirthday()
                }
            }

            is PhoneCodeClick -> {
                // Reads the current list. If state was never collected, this is still the
                // empty initial list.
                showPhoneCodeSelector(state.value.geoPhoneList)
            }

            is UpdatePhoneFieldWithGeoData -> {
                // Only the phone settings change here; the labels built at construction stay as
                // they are.
                _uiModelState.update {
                    it.copy(
                        phoneRegex = event.phoneRegex,
                        areaCode = event.phonePrefix,
                        phonePattern = event.pattern,
                    )
                }
            }
        }
    }

    /**
     * Each starred label is the wordAndStar format applied to its plain label's text, so the two
     * always share the same base word. The texts are read once, from loanBankMapper rather than
     * stringResourceManager, and isGeoBlockingEnabled is fixed at false.
     */
    private fun getChangePasswordViewState(): MutableStateFlow<ChangePasswordViewState> {
        val strings = loanBankMapper.getStringResources()

        val change = strings.getString(R.string.myPasswordChange)
        val oldPass = strings.getString(R.string.currentPass)
        val oldPassw = strings.formatString(R.string.wordAndStar, strings.getString(R.string.currentPass))
        val newPass = strings.getString(R.string.newPassword)
        val newPassw = strings.formatString(R.string.wordAndStar, strings.getString(R.string.newPassword))
        val newPassAgain = strings.getString(R.string.newPasswordAgain)
        val newPassAgainw = strings.formatString(R.string.wordAndStar, strings.getString(R.string.newPasswordAgain))
        val phoneNumberNotLabel = strings.getString(R.string.phoneNumber)
        val phoneNumberLabel = strings.formatString(R.string.wordAndStar, strings.getString(R.string.phoneNumber))
        val save = strings.getString(R.string.save)
        val enterPhone = strings.getString(R.string.pleaseEnterYourPhoneNumber)
        val validateMobile = strings.getString(R.string.pleaseEnterValidPhoneNumber)
        val password2 = strings.getString(R.string.passwordCharacterRule)
        val password3 = strings.getString(R.string.passwordDecimalRule)
        val password4 = strings.getString(R.string.passwordMaxLengthRule)
        return MutableStateFlow(
            ChangePasswordViewState(
                headerTitle = change,
                currentPassword = oldPass,
                currentPasswordWithStar = oldPassw,
                newPassword = newPass,
                newPasswordWithStar = newPassw,
                newPasswordAgain = newPassAgain,
                newPasswordAgainWithStar = newPassAgainw,
                phone = phoneNumberNotLabel,
                phoneWithStar = phoneNumberLabel,
                save = save,
                phoneRegex = "",
                phoneRequireErrorText = enterPhone,
                phoneRegexErrorText = validateMobile,
                areaCode = "",
                phonePattern = "",
                isGeoBlockingEnabled = false,
                passwordCharacterRule = password2,
                passwordDecimalRule = password3,
                passwordMaxLengthRule = password4,
            ),
        )
    }

    /**
     * collectErrors returns a pair: the first part is the message the effect carries and the
     * second is the set of broken rules. The state is updated before the effect is queued, so the
     * flags are already in place when the field error arrives.
     */
    private fun validatePassword(password: String, action: ClickAction) {
        val passwordValidation = passwordValidator.collectErrors(password)

        val effect = when (action) {
            ClickAction.CURRENT -> SetCurrentPasswordError(passwordValidation.first)
            ClickAction.NEW -> SetNewPasswordError(passwordValidation.first)
            ClickAction.NEW_AGAIN -> SetNewPasswordAgainError(passwordValidation.first)
        }

        // Example: a new password that is only too short gives passCharError true and the other
        // two false, so only the minimum-length balloon is marked.
        val passCharError = PasswordRule.PASSWORD_TOO_SHORT in passwordValidation.second
        val passNumberError = PasswordRule.PASSWORD_MISSING_NUMBER in passwordValidation.second
        val passLetterError = PasswordRule.PASSWORD_MISSING_LETTER in passwordValidation.second
        _stateFlow.update {
            if (action == ClickAction.NEW) {
                it.copy(
                    isErrorDigit = passNumberError,
                    isErrorLetter = passLetterError,
                    isErrorAtLeastChar = passCharError,
                )
            } else if (action == ClickAction.NEW_AGAIN) {
                it.copy(
                    isErrorDigitForAgain = passNumberError,
                    isErrorLetterForAgain = passLetterError,
                    isErrorAtLeastCharForAgain = passCharError,
                )
            } else {
                // The current-password field has no balloons, so its check leaves the flags alone
                // and only sends the field error.
                it
            }
        }
        _eventChannel.trySend(effect)
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so one save shows at most one
     * problem. Example: a valid current password with an invalid new password and repeat gives
     * only the new-password error. Three valid, equal passwords give the same-password message,
     * because that check comes before the match check.
     */
    private fun validateAndChangePassword(event: SaveClick) {
        val oldPassword = event.currentPassword
        val newPassword = event.newPassword
        val newPasswordAgain = event.newPasswordAgain
        if (!passwordValidator.isValid(oldPassword)) {
            validatePassword(oldPassword, ClickAction.CURRENT)
            return
        }
        if (!passwordValidator.isValid(newPassword)) {
            validatePassword(newPassword, ClickAction.NEW)
            return
        }
        if (!passwordValidator.isValid(newPasswordAgain)) {
            validatePassword(newPasswordAgain, ClickAction.NEW_AGAIN)
            return
        }
        // This is plain string equality, so passwords that differ only in letter case count as
        // different.
        if (oldPassword == newPassword) {
            _eventChannel.trySend(SlideDownPasswordNotMatch(stringResourceManager.getString(R.string.samePasswordError)))
            return
        }
        if (newPassword != newPasswordAgain) {
            _eventChannel.trySend(SlideDownPasswordNotMatch(stringResourceManager.getString(R.string.unmatchedPasswordMessage)))
            return
        }
        val areaCode = event.areaCode
        val phoneNumber = event.phoneNumber
        // The pattern is read from the view state at save time, while the area code and phone
        // number come from the event.
        val phonePattern = _uiModelState.value.phonePattern
        // Runs in viewModelScope. A success only opens the OTP step, carrying the area code,
        // number, pattern and both passwords that step needs.
        loadingFlow { accountRepository.validateCurrentPassword(oldPassword, areaCode, phoneNumber) }
            .onEach {
                _eventChannel.send(
                    ShowOtpDialog(
                        areaCode = areaCode,
                        phoneNumber = phoneNumber,
                        phoneNumberPattern = phonePattern,
                        oldPassword = oldPassword,
                        newPassword = newPassword,
                    ),
                )
            }
            .catch { throwable ->
                stateHolder.state.value = PasswordMessage(throwable.message)
                // catch sits below onEach, so it also handles a failure while sending the dialog
                // effect. A null message is kept as null in stateHolder but is shown here as an
                // empty string.
                _eventChannel.send(SlideDownPasswordNotMatch(throwable.message.orEmpty()))
            }
            .launchIn(viewModelScope)
    }

    private fun navigateBack() {
        // Back navigation itself is left to whoever collects the effect.
        _eventChannel.trySend(NavigateBack)
    }

    private fun showPhoneCodeSelector(geoPhoneList: ArrayList<GeoLocation>?) {
        // A null list is treated as empty, so the selector still opens, just with no entries.
        val locations = listHelper.toLocationModels(geoPhoneList.orEmpty())
        _eventChannel.trySend(ShowPhoneCodeSelector(locations))
    }
}
