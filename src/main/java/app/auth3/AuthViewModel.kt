/*
 * Runs the sign-in screen's tabs: e-mail or phone login, registration, guest checkout by one-time
 * code, social sign-in and the forgot-password tab. The screen posts AuthEvent values to
 * handleAction, which checks the validity flags each event carries, logs analytics through
 * effectSender, calls loginRepository inside executeRequest and writes results into
 * MutableStateFlows exposed by lazy stateIn. One-off navigation leaves through mutableEvents and
 * the two area-code channels. The otpType field links the steps: a successful login, register or
 * guest code request sets it, and OtpVerified reads it before completeLogin reports the result.
 */
package app.auth3

import analytics.ForgotPasswordViewedEvent
import analytics.events4.LoginErrorEvent
import analytics.LoginMethodEvent
import analytics.LoginSuccessEvent
import analytics.OtpClickEvent
import analytics.PhoneTabViewedEvent
import analytics.events4.RegisterErrorEvent
import analytics.RegisterPermissionsEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import appinfo.AppInfoProvider
import auth.AuthManager
import base.BaseViewModel
import app.validation.TextFieldValidator
import app.validation.PasswordValidator
import app.validation2.ErrorMessageProvider
import app.validation3.ValidationRules
import guest.ClarificationTextEvent
import guest.GuestLinkEvent
import guest.PrimaryActionEvent
import guest.SecondaryActionEvent
import app.splash.BottomNavigationState
import app.amount.mapping.UiModelMapper
import app.customer.dto.LoginResponse
import app.splash.BottomNavigationStateManager
import com.lcw.feature.checkout.presentation.auth.otp.util.OtpType
import com.lcw.feature.user.domain.auth.usecase.RegisterUseCase
import com.lcw.feature.checkout.presentation.auth.profile.AuthTabs
import com.lcw.navigation.ScreenDestination
import com.belrator.android.R
import com.pelteno.insider.InsiderGender
import config.ConfigManager
import country.CountryHelper
import countrydata.CountryData
import device.DeviceInfo
import events.RegisterSuccessEvent
import extensions.onError
import extensions.onSuccess
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import loading.LoadingType
import locale.LocaleHelper
import localization.LocalizationProvider
import mapper.ListMapper
import register.PasswordRulesUiState
import app.register.RegisterViewState
import repository.AnalyticsRepository
import repository.ApiRepository
import repository.AuthRepository
import resources.CountryInfoProvider
import resources.LocaleHelperImpl
import resources.StringResourceManager
import session.SessionHolder
import toggle.ToggleManager
import tracking.EventTracker

/**
 * The saved state handle is read twice during construction: once for the typed route and once for
 * the launch message. Neither value is re-read later, so both stay fixed for the view model's
 * lifetime.
 */
class AuthViewModel(
    val encryptionHelper: com.google.crypto.tink.internal.s_2,
    val sessionHolder: SessionHolder,
    @JvmField val effectSender: EventTracker,
    val resourceProvider: AppInfoProvider,
    val dispatcherProvider: androidx.lifecycle.c1_2,
    val loginRepository: AuthRepository,
    val countryData: CountryData,
    val analyticsTracker: AnalyticsRepository,
    val deviceInfo: DeviceInfo,
    val stringResourceManager: StringResourceManager,
    val inputValidator: AuthRepository,
    val apiService: ApiRepository,
    val bottomNavigationStateManager: BottomNavigationStateManager,
    val listMapper: ListMapper,
    val configManager: ConfigManager,
    val localizationProvider: LocalizationProvider,
    val toggleManager: ToggleManager,
    @JvmField val countryHelper: CountryHelper,
    val authManager: AuthManager,
    val localeHelper: LocaleHelper,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    /**
     * Decoded once from the navigation arguments. It supplies isMainScreen, the starting tab
     * index, whether the result is returned to the caller (isSetResult) and isFromElsivaLogin.
     */
    val authDestination = savedStateHandle.toRoute<ScreenDestination.Auth>()

    /**
     * Names the flow that the pending code belongs to: EMAIL, PHONE, REGISTER or GUEST_REGISTER.
     * Successful requests set it. OtpVerified reads it and resets it to null afterwards, and
     * several failing requests also clear it.
     */
    @JvmField var otpType: OtpType? = null
    /**
     * Holds the last e-mail typed. The OTP click events read it for both the e-mail and the phone
     * case.
     */
    var currentEmail = ""

    /**
     * With no replay and a one-slot buffer that drops the oldest value, tryEmit never suspends or
     * fails. A value emitted while nothing collects is lost. If a slow collector has not yet taken
     * the buffered value, a newer effect replaces it.
     */
    @JvmField val mutableEvents = MutableSharedFlow<SetResult>(
        replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * The read-only view the screen collects navigation and result effects from.
     */
    fun effectFlow() = mutableEvents.asSharedFlow()

    /**
     * An unlimited buffer: trySend queues each value until a collector receives it. receiveAsFlow
     * hands each value to only one collector.
     */
    @JvmField val countryListChannel = Channel<PhoneAreaCodeEvent>(Channel.UNLIMITED)

    /**
     * Fed only by AgreementsClicked when the route's tab is REGISTER, with the register state's
     * mapped geoPhoneList.
     */
    val countryListFlow = countryListChannel.receiveAsFlow()

    /**
     * Receives the login state's mapped geoPhoneList whenever the route's tab is anything other
     * than REGISTER.
     */
    @JvmField val cityListChannel = Channel<PhoneAreaCodeEvent>(Channel.UNLIMITED)

    val cityListFlow = cityListChannel.receiveAsFlow()

    val pendingFlow = Channel<Any>().receiveAsFlow()

    /**
     * The header strings are resolved once, when the view model is built. With
     * SharingStarted.Lazily, the onStart block, and so configManager.refresh(), runs when the
     * first collector subscribes. Sharing then continues until viewModelScope ends, so later
     * collectors do not refresh again.
     */
    val stringsState = MutableStateFlow(
        AuthViewState(
            localizationProvider.stringResourceManager.getString(R.string.orderTracking),
            localizationProvider.stringResourceManager.getString(R.string.help),
            localizationProvider.stringResourceManager.getString(R.string.countryLanguageMenuTitle),
            localizationProvider.stringResourceManager.getString(R.string.orderWithoutLogin),
            localizationProvider.stringResourceManager.getString(R.string.forgotPassword)
        )
    ).let { toolbarState ->
        toolbarState
            .onStart { configManager.refresh() }
            .stateIn(viewModelScope, SharingStarted.Lazily, toolbarState.value)
    }

    /**
     * The state always starts on the LOGIN tab, whatever tab the route asks for, with a null
     * bundle and two false flags. isMainScreen is copied from the route.
     */
    val mutableTabsState = MutableStateFlow(
        AuthState(
            isMainScreen = authDestination.isMainScreen, AuthTabs.LOGIN, null, false, false
        )
    )

    /**
     * The read-only tab state. BackClicked, the register request and the OTP verification read the
     * current tab and isPelsaBex from it.
     */
    val tabsState = mutableTabsState.asStateFlow()

    /** The tabs' state under the name the screen's start (CheckoutLambda kind 18) moves it to the route's tab by. */
    val uiState get() = mutableTabsState

    /** The config the start reads the validators' pattern from, and the validators it sets. */
    val configRepository get() = configManager
    /**
     * A single instance shared by every read through configRepository and validators.
     */
    val validators = AuthValidators()

    /** The message the screen was opened with (its saved state's "message"), which the start shows. */
    val launchArguments = AuthLaunchArguments(savedStateHandle.get<String>("message"))

    /** The one-off effects under the name the start posts the launch message to. */
    val messageEvents get() = mutableEvents

    /**
     * Another name for tabsState; it is the same flow object.
     */
    fun contentStateFlow() = tabsState

    /**
     * All four flags start false. OnPasswordChangedOnRegister rewrites the three rule flags on
     * each password change. Only a register click without the agreement sets
     * isAgreementErrorVisible, and only a checked consent in updateGdprState clears it.
     */
    val mutablePasswordRulesState = MutableStateFlow(
        PasswordRulesUiState(
            isCharacterRuleMet = false, isDecimalRuleMet = false, isMaxLengthRuleMet = false,
            isAgreementErrorVisible = false
        )
    )

    /**
     * The read-only password rules the register form shows.
     */
    val passwordRulesState = mutablePasswordRulesState.asStateFlow()

    /**
     * Every label is looked up once, at construction. The country code, area code, phone regex and
     * pattern start empty; CountrySelected later writes the flag, code and area code. The flag
     * comes from casting countryProvider to CountryInfoProvider, so construction throws if the
     * provider is another type.
     */
    @JvmField val mutableLoginState = MutableStateFlow(
        LoginViewState(
            title = localizationProvider.stringResourceManager.getString(R.string.loginToYourAccount),
            phoneText = localizationProvider.stringResourceManager.getString(R.string.phone),
            emailText = localizationProvider.stringResourceManager.getString(R.string.email),
            initialPhone = "",
            initialEmail = "",
            initialPassword = "",
            forgotPassword = localizationProvider.stringResourceManager.getString(R.string.forgotPassword),
            login = localizationProvider.stringResourceManager.getString(R.string.login),
            continueAsGuest = localizationProvider.stringResourceManager.getString(R.string.continueWithoutLogin),
            or = localizationProvider.stringResourceManager.getString(R.string.or),
            dontHaveAccountYet = localizationProvider.stringResourceManager.getString(R.string.dontHaveAccountYet),
            register = localizationProvider.stringResourceManager.getString(R.string.register),
            password = localizationProvider.stringResourceManager.getString(R.string.password),
            emailHint = localizationProvider.stringResourceManager.getString(R.string.emailAddress),
            phoneHint = localizationProvider.stringResourceManager.getString(R.string.phoneNumberTitle),
            passwordAccessibility = localizationProvider.stringResourceManager.getString(
                R.string.accessibilityPleaseEnterYourPassword
            ),
            forgotPasswordAccessibility = localizationProvider.stringResourceManager.getString(
                R.string.accessibilityForgotPasswordButton
            ),
            orAccessibility = localizationProvider.stringResourceManager.getString(R.string.accessibilityOrTitle),
            emailRadioButtonAccessibility = localizationProvider.stringResourceManager.getString(
                R.string.accessibilityLoginWithEmailSelected
            ),
            phoneRadioButtonAccessibility = localizationProvider.stringResourceManager.getString(
                R.string.accessibilityLoginWithPhone
            ),
            registerButtonAccessibility = localizationProvider.stringResourceManager.getString(
                R.string.accessibilityRegisterButton
            ),
            phoneRequireErrorText = localizationProvider.stringResourceManager.getString(R.string.pleaseEnterYourPhoneNumber),
            phoneRegexErrorText = localizationProvider.stringResourceManager.getString(R.string.pleaseEnterValidPhoneNumber),
            countryFlag = (localizationProvider.countryProvider as CountryInfoProvider).getCountryFlag(),
            countryCode = "",
            areaCode = "",
            phoneRegex = "",
            phonePattern = "",
            isGeoBlockingEnabled = false,
            geoPhoneList = ArrayList<Any?>(),
            facebookLoginText = localizationProvider.stringResourceManager.getString(R.string.loginWithFacebook),
            facebookLoginEnabled = false,
            pelsaBex = false,
            guestEnabled = false,
            pelsaBexInfoText = localizationProvider.stringResourceManager.getString(R.string.loginRequiredToUsePelsaBex),
            pelsaBexInfoTitle = localizationProvider.stringResourceManager.getString(R.string.pelsaBex),
            warningPasswordText = "",
            warningPositiveText = localizationProvider.stringResourceManager.getString(R.string.resetPassword)
        )
    )

    /**
     * Starting this flow calls countryHelper.loadCountries() once, for its first collector. Until
     * something collects it, value stays the snapshot taken at construction, and the phone login
     * reads its areaCode from here.
     */
    val loginState = mutableLoginState
        .onStart { countryHelper.loadCountries() }
        .stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            mutableLoginState.value
        )

    /**
     * Built the same way as the login state. guestEmailAddress is read eagerly: .value runs the
     * lazy block at once, so it holds currentEmail as it is during construction. After that, only
     * EmailInputChanged changes it.
     */
    @JvmField val mutableRegisterState = MutableStateFlow(
        RegisterViewState(
            title = localizationProvider.stringResourceManager.getString(R.string.createAccount),
            membershipAdvantageTitle = "",
            membershipAdvantage1 = localizationProvider.stringResourceManager.getString(R.string.firstOrderFreeShipping),
            membershipAdvantage1LinkedPart = localizationProvider.stringResourceManager.getString(R.string.firstOrderFreeShippingBoldPart),
            membershipAdvantage2 = localizationProvider.stringResourceManager.getString(R.string.ableToCashOnDelivery),
            membershipAdvantage2LinkedPart = localizationProvider.stringResourceManager.getString(R.string.ableToCashOnDeliveryBoldPart),
            contactPermissionVisibility = false,
            passwordCharacterRule = localizationProvider.stringResourceManager.getString(R.string.passwordCharacterRule),
            passwordDecimalRule = localizationProvider.stringResourceManager.getString(R.string.passwordDecimalRule),
            usageAndPrivacyLinkedPart = localizationProvider.stringResourceManager.getString(R.string.usageAndPrivacyLinkedPart),
            passwordMaxLengthRule = localizationProvider.stringResourceManager.getString(R.string.passwordMaxLengthRule),
            email = localizationProvider.stringResourceManager.getString(R.string.email),
            sms = localizationProvider.stringResourceManager.getString(R.string.sms),
            call = localizationProvider.stringResourceManager.getString(R.string.call),
            register = localizationProvider.stringResourceManager.getString(R.string.register),
            login = localizationProvider.stringResourceManager.getString(R.string.login),
            readUsageAndPrivacyAgreement = localizationProvider.stringResourceManager.getString(R.string.readUsageAndPrivacyAgreement),
            termsAndConditionsLinkedPart = localizationProvider.stringResourceManager.getString(R.string.termsAndConditionsLinkedPart),
            privacyPolicyLinkedPart = localizationProvider.stringResourceManager.getString(R.string.privacyPolicyLinkedPart),
            readUsageAndPrivacyAgreementPart = localizationProvider.stringResourceManager.getString(R.string.readUsageAndPrivacyAgreement),
            mustApproveTermsOfUseErrorMessage = localizationProvider.stringResourceManager.getString(R.string.approveTermsOfUseAgreement),
            processedYourPersonalData = localizationProvider.stringResourceManager.getString(R.string.processedYourPersonalData),
            processedYourPersonalDataPart = localizationProvider.stringResourceManager.getString(R.string.clarificationText),
            or = localizationProvider.stringResourceManager.getString(R.string.or),
            haveAnAccount = localizationProvider.stringResourceManager.getString(R.string.haveAnAccount),
            password = localizationProvider.stringResourceManager.getString(R.string.password),
            communicationPermissionInfo = localizationProvider.stringResourceManager.getString(R.string.communicationPermissionInfo),
            emailAccessibility = localizationProvider.stringResourceManager.getString(
                R.string.accessibilityPleaseEnterYourEmail
            ),
            passwordAccessibility = localizationProvider.stringResourceManager.getString(
                R.string.accessibilityPleaseEnterYourPassword
            ),
            passwordLetterConditionMetAccessibility = localizationProvider.stringResourceManager.getString(
                R.string.passwordLetterConditionMetAccessibility
            ),
            passwordLetterConditionUnmetAccessibility = localizationProvider.stringResourceManager.getString(
                R.string.passwordLetterConditionUnmetAccessibility
            ),
            passwordDigitConditionMetAccessibility = localizationProvider.stringResourceManager.getString(
                R.string.passwordDigitConditionMetAccessibility
            ),
            passwordDigitConditionUnmetAccessibility = localizationProvider.stringResourceManager.getString(
                R.string.passwordDigitConditionUnmetAccessibility
            ),
            passwordLengthConditionMetAccessibility = localizationProvider.stringResourceManager.getString(
                R.string.passwordLengthConditionMetAccessibility
            ),
            passwordLengthConditionUnmetAccessibility = localizationProvider.stringResourceManager.getString(
                R.string.passwordLengthConditionUnmetAccessibility
            ),
            accessibilityNotificationIcon = localizationProvider.stringResourceManager.getString(
                R.string.accessibilityNotificationIcon
            ),
            emailHint = localizationProvider.stringResourceManager.getString(R.string.emailAddress),
            phoneHint = localizationProvider.stringResourceManager.getString(R.string.phoneNumberTitle),
            countryFlag = (localizationProvider.countryProvider as CountryInfoProvider).getCountryFlag(),
            defaultAreaCode = "",
            phoneRequireErrorText = localizationProvider.stringResourceManager.getString(R.string.pleaseEnterYourPhoneNumber),
            phoneRegexErrorText = localizationProvider.stringResourceManager.getString(R.string.pleaseEnterValidPhoneNumber),
            countryCode = "",
            areaCode = "",
            phoneRegex = "",
            phonePattern = "",
            geBlockingEnabled = false,
            isGeoBlockingEnabled = false,
            geoPhoneList = ArrayList(),
            isCallOptInEnabled = false,
            isEmailOptInEnabled = false,
            facebookLoginText = localizationProvider.stringResourceManager.getString(R.string.loginWithFacebook),
            facebookLoginEnabled = false,
            isSmsOptInEnabled = false,
            pelsaBex = false,
            pelsaBexInfoText = localizationProvider.stringResourceManager.getString(R.string.loginRequiredToUsePelsaBex),
            pelsaBexInfoTitle = localizationProvider.stringResourceManager.getString(R.string.pelsaBex),
            guestEmailAddress = lazy { currentEmail }.value
        )
    )

    /**
     * Also triggers loadCountries() on first collection, so each of the three tab states that gets
     * collected calls it once. The register click reads areaCode and the terms message from this
     * flow's value.
     */
    val registerState = mutableRegisterState
        .onStart { countryHelper.loadCountries() }
        .stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            mutableRegisterState.value
        )

    /**
     * The guest tab's area code is taken from countryHelper's default at construction.
     * CountrySelected does not update it, so sendOtp always sends this starting value.
     */
    val mutablePhoneState = MutableStateFlow(
        GuestViewState(
            continueNotRegister = localizationProvider.stringResourceManager.getString(R.string.continueWithoutLogin),
            phoneText = localizationProvider.stringResourceManager.getString(R.string.phone),
            emailText = localizationProvider.stringResourceManager.getString(R.string.email),
            emailHint = localizationProvider.stringResourceManager.getString(R.string.emailAddress),
            readUsageAndPrivacyAgreement = localizationProvider.stringResourceManager.getString(R.string.readUsageAndPrivacyAgreement),
            termsAndConditionsLinkedPart = localizationProvider.stringResourceManager.getString(R.string.usageAndPrivacyLinkedPart),
            privacyPolicyLinkedPart = localizationProvider.stringResourceManager.getString(R.string.privacyPolicyLinkedPart),
            mustApproveTermsOfUseErrorMessage = localizationProvider.stringResourceManager.getString(R.string.approveTermsOfUseAgreement),
            processedYourPersonalData = localizationProvider.stringResourceManager.getString(R.string.processedYourPersonalData),
            orText = localizationProvider.stringResourceManager.getString(R.string.or),
            dontHaveAccountYet = localizationProvider.stringResourceManager.getString(R.string.dontHaveAccountYet),
            register = localizationProvider.stringResourceManager.getString(R.string.register),
            clarificationText = localizationProvider.stringResourceManager.getString(R.string.clarificationText),
            countryFlag = (localizationProvider.countryProvider as CountryInfoProvider).getCountryFlag(),
            phoneHint = localizationProvider.stringResourceManager.getString(R.string.phoneNumberTitle),
            phoneRequireErrorText = localizationProvider.stringResourceManager.getString(R.string.pleaseEnterYourPhoneNumber),
            phoneRegexErrorText = localizationProvider.stringResourceManager.getString(R.string.pleaseEnterValidPhoneNumber),
            areaCode = countryHelper.getDefaultPhoneAreaCode()
        )
    )

    /**
     * The guest tab's state, started lazily with the same country loading as the login and
     * register states.
     */
    val phoneState = mutablePhoneState
        .onStart { countryHelper.loadCountries() }
        .stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            mutablePhoneState.value
        )

    /** The guest tab's reads, under the names GuestFragment's collectors read them by. */
    val guestViewState get() = phoneState

    /**
     * Another name for tabsState.
     */
    val authState get() = tabsState

    val eventFlow get() = pendingFlow

    /**
     * An e-mail validator built from the shared string manager.
     */
    val emailValidation = EmailValidation(
        TextFieldValidator(ErrorMessageProvider(stringResourceManager), 0)
    )

    /**
     * Only wraps the rules so the screen can reach them as emailValidation.validator.
     */
    class EmailValidation(val validator: ValidationRules)

    /** The login form's password field validator (ContactFormStateCollector sets it on the field). */
    val passwordValidator: ValidationRules = PasswordValidator(ErrorMessageProvider(stringResourceManager))

    /** The tab screens send their actions by this name. */
    fun send(event: AuthEvent) = handleAction(event)

    /** The guest tab's contract links: the terms and the privacy policy open in the web view. */
    fun onEvent(event: GuestLinkEvent) {
        // Runs in viewModelScope so that the link handlers run inside a coroutine tied to this
        // view model.
        viewModelScope.launch {
            when (event) {
                PrimaryActionEvent -> showUsageAndPrivacyLink()
                SecondaryActionEvent -> showPrivacyPolicyLink()
                // The clarification text link starts nothing here.
                ClarificationTextEvent -> Unit
            }
        }
    }

    /**
     * Fetches the profile. If that succeeds, it finishes the login as a non-register login with
     * the same effects and events as any other login. A failure adds no handler here.
     */
    fun loadProfile() {
        executeRequest { loginRepository.getProfile() }
            .onSuccess { completeLogin(isFromRegister = false) }
            .launchIn(viewModelScope)
    }

    /**
     * This is the route's tab, fixed when the screen opens, and not the tab shown now, which lives
     * in tabsState. BackClicked and AgreementsClicked compare against or branch on this value.
     */
    fun selectedTab(): AuthTabs = AuthTabs.fromIndex(authDestination.selectedTab)

    /** A Facebook token from the register screen's login launcher: it signs in as the login tab's does. */
    fun loginWithFacebook(token: String) = handleAction(LoginWithFacebook(token, "", ""))

    /** A checked GDPR consent hides the agreement error that a register click without it showed. */
    fun updateGdprState(isChecked: Boolean) {
        // An unchecked box changes nothing, so a visible agreement error stays until the box is
        // checked.
        if (isChecked) mutablePasswordRulesState.update { it.copy(isAgreementErrorVisible = false) }
    }

    /**
     * Stores the typed first name as is. Validation is done separately in
     * updateFirstNameErrorState.
     */
    fun updateFirstNameInput(firstName: String) = mutableRegisterState.update { it.copy(firstName = firstName) }

    /** The first name shows its error while it is blank. */
    fun updateFirstNameErrorState(firstName: String) =
        mutableRegisterState.update { it.copy(isFirstNameErrorVisible = firstName.isBlank()) }

    /**
     * Routes each AuthEvent to its effect. Validation happens in the screen: the events carry
     * isEmailValid, isPasswordValid, isPhoneValid and their error texts, and this method only
     * reacts to them. Network calls go through executeRequest and are launched in viewModelScope,
     * so they run after this method returns.
     */
    fun handleAction(event: AuthEvent) {
        when (event) {
            BackClicked -> {
                // Back closes the screen only on the tab the route opened with; any other tab
                // returns to LOGIN first. For example, a route opened on LOGIN and now showing
                // FORGOT_PASSWORD: the first back shows LOGIN and the second back closes.
                if (tabsState.value.selectedTab == selectedTab()) {
                    mutableEvents.tryEmit(CloseScreen)
                } else {
                    // getAndUpdate's returned old value is not used; the call only swaps in the
                    // new state atomically.
                    mutableTabsState.getAndUpdate {
                        it.copy(selectedTab = AuthTabs.LOGIN)
                    }
                }
            }

            // Has the same effect as ResetPasswordClicked: both switch to the forgot-password tab.
            ForgotPasswordClicked -> {
                mutableTabsState.getAndUpdate {
                    it.copy(selectedTab = AuthTabs.FORGOT_PASSWORD)
                }
            }

            is ScreenStarted -> {
                // A screen opened as a main destination shows the bottom navigation; any other
                // opening hides it. The screen sends this again on each start.
                if (authDestination.isMainScreen) {
                    bottomNavigationStateManager.setState(BottomNavigationState.SHOW)
                } else {
                    bottomNavigationStateManager.setState(BottomNavigationState.HIDE)
                }
            }

            is OnTabSelect -> {
                // Only the tabs at positions 2 and 3 send a view event.
                when (event.tab.ordinal) {
                    2 -> {
                        effectSender.track(ForgotPasswordViewedEvent)
                    }

                    3 -> {
                        effectSender.track(PhoneTabViewedEvent)
                    }

                    else -> Unit
                }
                // The view event is logged before the tab switches. The bundle is stored with the
                // tab, so the new tab can read it from tabsState.
                mutableTabsState.getAndUpdate {
                    it.copy(selectedTab = event.tab, bundle = event.bundle)
                }
            }

            is OnLoginClick -> {
                // The method event is logged on every click, valid or not, with the chosen
                // channel.
                val isEmailLogin = event.isEmailSelected
                val shouldRunNavigationAction = event.isPasswordValid

                effectSender.track(LoginMethodEvent(if (isEmailLogin) "E-Posta" else "Telefon"))

                if (isEmailLogin) {
                    // Both the e-mail and the password must be valid. Otherwise, no request is
                    // sent and only the error texts are logged.
                    if (event.isEmailValid && shouldRunNavigationAction) {
                        val email = event.email
                        val password = event.password
                        val loginSource = event.loginSource
                        // The e-mail, password and source are copied into locals before the
                        // request is launched, so the lambdas use the values from this click.
                        executeRequest { loginRepository.loginWithEmail(loginSource, email, password) }
                            .onSuccess { answer ->
                                otpType = OtpType.EMAIL
                                // A customer whose confirmation e-mail has not gone out confirms a
                                // phone number first (the login answer's step, as R8 merged it into
                                // app.profile.CoroutineTaskLambda kind 5).
                                val customer = UiModelMapper.toBasketUiModel((answer as LoginResponse).customer)
                                // The cast to LoginResponse throws if the answer has another type.
                                // When the e-mail is confirmed, nothing is emitted here; the login
                                // is finished later by OtpVerified, which reads the EMAIL type set
                                // just above.
                                if (!customer.isConfirmationEmailSent) {
                                    bottomNavigationStateManager.setState(BottomNavigationState.RELOAD)
                                    mutableEvents.tryEmit(NavigateToPhoneVerification(customer))
                                }
                            }
                            .onError {
                                // A failed login writes the typed e-mail back as initialEmail, so
                                // the rebuilt form shows it again.
                                mutableLoginState.getAndUpdate { state -> state.copy(initialEmail = email) }
                            }
                            .launchIn(viewModelScope)
                    } else {
                        val emailError = event.emailErrorMessage
                        // ifEmpty { null } turns an empty text into null, so only real messages
                        // are logged. An e-mail error plus an empty password error gives one
                        // event; two non-empty texts give two events, e-mail first.
                        if (emailError.ifEmpty { null } != null) {
                            effectSender.track(LoginErrorEvent(emailError))
                        }
                        val info = event.passwordErrorMessage
                        info.ifEmpty { null }?.let { validInfo ->
                            effectSender.track(LoginErrorEvent(validInfo))
                        }
                    }
                } else {
                    if (event.isPhoneValid && shouldRunNavigationAction) {
                        val countryCode = event.countryCode
                        val phoneNumber = event.phoneNumber
                        // The area code is read before the request from loginState's value, so the
                        // error handler restores the prefix that was current at the click.
                        val phonePrefix = loginState.value.areaCode
                        val password = event.password
                        val loginSource = event.loginSource

                        executeRequest {
                            loginRepository.loginWithPhone(loginSource, countryCode, phoneNumber, password)
                        }
                            .onSuccess { otpType = OtpType.PHONE }
                            .onError {
                                // Refills the phone number and area code, so a failed attempt
                                // keeps what was entered.
                                mutableLoginState.getAndUpdate { state ->
                                    state.copy(initialPhone = phoneNumber, areaCode = phonePrefix)
                                }
                            }
                            .launchIn(viewModelScope)
                    } else {
                        val phoneError = event.phoneErrorMessage
                        if (phoneError.ifEmpty { null } != null) {
                            effectSender.track(LoginErrorEvent(phoneError))
                        }
                        val info = event.passwordErrorMessage
                        info.ifEmpty { null }?.let { validInfo ->
                            effectSender.track(LoginErrorEvent(validInfo))
                        }
                    }
                }
            }

            is OnRegisterClick -> {
                val isEmailPermissionChecked = event.isEmailPermissionChecked
                val isSmsPermissionChecked = event.isSmsPermissionChecked
                val isCallPermissionChecked = event.isCallPermissionChecked
                // The three permission choices are logged on every register click, before any
                // check.
                effectSender.track(
                    RegisterPermissionsEvent(isEmailPermissionChecked, isSmsPermissionChecked, isCallPermissionChecked)
                )

                // Any one invalid field blocks registration. Each non-empty error text is logged
                // separately, in the order e-mail, password, phone.
                val isFormValid = event.isPasswordValid && event.isPhoneValid && event.isEmailValid
                if (!isFormValid) {
                    event.emailErrorMessage.ifEmpty { null }
                        ?.let { effectSender.track(RegisterErrorEvent(it)) }

                    event.passwordErrorMessage.ifEmpty { null }
                        ?.let { effectSender.track(RegisterErrorEvent(it)) }

                    event.phoneErrorMessage.ifEmpty { null }
                        ?.let { effectSender.track(RegisterErrorEvent(it)) }
                }

                // The agreement check runs even when the form is invalid, so one click can log
                // field errors and the terms message together.
                val conditionsUnmet = !event.isAgreementChecked
                if (conditionsUnmet) {
                    mutablePasswordRulesState.getAndUpdate {
                        it.copy(isAgreementErrorVisible = true)
                    }

                    // Logs the terms message from registerState's value, the text resolved at
                    // construction.
                    effectSender.track(RegisterErrorEvent(registerState.value.mustApproveTermsOfUseErrorMessage))
                }

                // Example: valid fields with the agreement unchecked give one RegisterErrorEvent
                // carrying the terms message and no request. Only valid fields with a checked
                // agreement reach loginRepository.register.
                if (isFormValid && !conditionsUnmet) {
                    val email = event.email
                    val phoneNumber = event.phoneNumber
                    val countryCode = event.countryCode
                    val phonePrefix = registerState.value.areaCode
                    val password = event.password
                    val isAgreementChecked = event.isAgreementChecked
                    // isPelsaBex is read when the click happens, so a later dismissal does not
                    // change this request.
                    val isPelsaBex = tabsState.value.isPelsaBex
                    executeRequest(LoadingType.Default) {
                        loginRepository.register(
                            email,
                            countryCode,
                            phoneNumber,
                            password,
                            isEmailPermissionChecked,
                            isAgreementChecked,
                            isSmsPermissionChecked,
                            isCallPermissionChecked,
                            isPelsaBex
                        )
                    }
                        .onSuccess {
                            // Keeps the prefix used at the click in the register state once the
                            // request succeeds.
                            mutableRegisterState.getAndUpdate { state -> state.copy(areaCode = phonePrefix) }
                            otpType = OtpType.REGISTER
                            // The code's dialog opens with the form, which its register sends back
                            // with the code.
                            mutableEvents.tryEmit(
                                NavigateToOtp(
                                    OtpType.REGISTER, areaCode = countryCode, phoneNumber = phoneNumber,
                                    phoneNumberPattern = event.phonePattern,
                                    params = RegisterUseCase.Params(
                                        email, countryCode, phoneNumber, event.phonePattern, password, isEmailPermissionChecked,
                                        isSmsPermissionChecked, isCallPermissionChecked, isAgreementChecked, null
                                    )
                                )
                            )
                        }
                        .onError { otpType = null }
                        .launchIn(viewModelScope)
                }
            }

            is OtpCompleted -> {
                // A code entered by the user: otpCode is passed on, and otpAuthFlow finishes the
                // login only when it is non-null.
                otpAuthFlow(
                    shouldContinue = event.shouldContinue,
                    isVerified = event.isVerified,
                    isRegister = false,
                    otpCode = event.otpCode,
                    token = event.token
                )
            }

            is RegisterOtpCompleted -> {
                // Registration's verification carries no code. The register branch of otpAuthFlow
                // returns before it would read otpCode.
                otpAuthFlow(
                    shouldContinue = event.shouldContinue,
                    isVerified = event.isVerified,
                    isRegister = true,
                    otpCode = null,
                    token = event.token
                )
            }

            // Logs the analytics event for the flow the code belonged to. GUEST_REGISTER and null
            // log nothing, but still complete as a non-register login.
            OtpVerified -> {
                when (otpType) {
                    OtpType.EMAIL -> {
                        effectSender.track(
                            OtpClickEvent("Email|Click", currentEmail, authManager.getLoginStatus().toString())
                        )
                    }

                    OtpType.PHONE -> {
                        effectSender.track(
                            OtpClickEvent("Phone|Click", currentEmail, authManager.getLoginStatus().toString())
                        )
                    }

                    OtpType.REGISTER -> {
                        effectSender.track(RegisterSuccessEvent(resourceProvider))
                    }

                    else -> Unit
                }
                // isFromRegister has to be computed before otpType is reset on the next line;
                // reversing the two steps would always pass false.
                completeLogin(isFromRegister = otpType == OtpType.REGISTER)
                otpType = null
            }

            is OnContinueNotRegisterPhoneClick -> {
                // An invalid guest form sends nothing. The screen is expected to show its own
                // errors.
                if (event.isValid) {
                    // Only the phone and country code are passed. The area code comes from the
                    // guest tab's state inside sendOtp.
                    sendOtp(
                        phone = event.phone,
                        countryCode = event.countryCode
                    )
                }
            }

            is OnContinueNotRegisterEmailClick -> {
                if (event.isValid) {
                    sendOtp(email = event.email)
                }
            }

            is OnPhoneAreaCodeClick -> {
                // The picker call is launched in viewModelScope; isRegister tells countryHelper
                // which form picked the country.
                viewModelScope.launch { countryHelper.showCountryPicker(isRegister = false) }
            }

            RegisterCountryPickerClicked -> {
                viewModelScope.launch { countryHelper.showCountryPicker(isRegister = true) }
            }

            is EmailInputChanged -> {
                // Kept as a plain field for the OTP analytics events and copied into the register
                // state's guest email.
                currentEmail = event.text
                // update rebuilds the register state on every keystroke.
                mutableRegisterState.update { it.copy(guestEmailAddress = event.text) }
            }

            PelsaBexDismissed -> {
                // Register and OTP verification read isPelsaBex at the moment they are sent, so
                // dismissing affects only later requests.
                mutableTabsState.getAndUpdate {
                    it.copy(isPelsaBex = false)
                }
            }

            // Asks the screen to open its toolbar action. Like the other effects, this is lost if
            // nothing is collecting.
            ToolbarActionClicked -> {
                mutableEvents.tryEmit(OpenToolbarAction)
            }

            // The header's menu: each opens its screen.
            OrderTrackingClickAction -> mutableEvents.tryEmit(NavigateToOrderTracking)

            HelpClickAction -> mutableEvents.tryEmit(CommentClickHandler)

            HandleLanguageClickAction -> mutableEvents.tryEmit(NavigateToCountrySelection)

            is AgreementsClicked -> {
                // The branch uses the route's tab, not the tab currently shown. A screen opened on
                // REGISTER always feeds the country channel, and any other route always feeds the
                // city channel.
                when (selectedTab()) {
                    AuthTabs.REGISTER -> {
                        val countryList = registerState.value.geoPhoneList
                        val filteredList = listMapper.mapAgreements(countryList)
                        // The channel is unlimited, so trySend queues the list even before the
                        // screen collects.
                        countryListChannel.trySend(ShowAreaCodeSelection(filteredList))
                    }

                    else -> {
                        val cityList = loginState.value.geoPhoneList
                        val filteredList = listMapper.mapAgreements(cityList)
                        cityListChannel.trySend(ShowAreaCodeSelection(filteredList))
                    }
                }
            }

            is LoginWithFacebook -> {
                // loginWithFacebook fills the e-mail and login type with empty strings, so only
                // the token carries data from that path.
                val accessToken = event.accessToken
                val email = event.email
                val loginType = event.loginType
                // A social login finishes at once on success, without a code step. A failure
                // clears any pending otpType.
                executeRequest { loginRepository.loginWithSocial(accessToken, email, loginType) }
                    .onSuccess { completeLogin(isFromRegister = false) }
                    .onError { otpType = null }
                    .launchIn(viewModelScope)
            }

            ResetPasswordClicked -> {
                mutableTabsState.getAndUpdate {
                    it.copy(selectedTab = AuthTabs.FORGOT_PASSWORD)
                }
            }

            is CountrySelected -> {
                // The chosen country is written to both the register and the login state, so
                // switching tabs shows the same flag, code and prefix. The guest tab's state is
                // left unchanged.
                mutableRegisterState.getAndUpdate {
                    it.copy(
                        countryFlag = event.countryFlag,
                        countryCode = event.countryCode,
                        areaCode = event.phonePrefix
                    )
                }
                mutableLoginState.getAndUpdate {
                    it.copy(
                        countryFlag = event.countryFlag,
                        countryCode = event.countryCode,
                        areaCode = event.phonePrefix
                    )
                }
            }

            is OnPasswordChangedOnRegister -> {
                // Example: "abc12" meets the letter and digit rules but not the length rule, which
                // needs six or more characters. "abc123" meets all three, and an empty password
                // meets none.
                val password = event.password
                val isCharacterRuleMet = password.any { it.isLetter() }
                val isDecimalRuleMet = password.any { it.isDigit() }
                val isMaxLengthRuleMet = password.length >= 6
                mutablePasswordRulesState.getAndUpdate {
                    it.copy(
                        isCharacterRuleMet = isCharacterRuleMet,
                        isDecimalRuleMet = isDecimalRuleMet,
                        isMaxLengthRuleMet = isMaxLengthRuleMet
                    )
                }
            }

            is LogRegisterError -> {
                // Empty texts are skipped, so a cleared error adds no event.
                val emailError = event.message.ifEmpty { null }
                if (emailError != null) {
                    effectSender.track(RegisterErrorEvent(emailError))
                }
            }

            is LogLoginError -> {
                val loginError = event.message.ifEmpty { null }
                if (loginError != null) {
                    effectSender.track(LoginErrorEvent(loginError))
                }
            }
        }
    }

    /**
     * Three outcomes. An unverified result clears updatePhoneRequested. A verified result with
     * shouldContinue false does nothing. Otherwise the register or login code is checked with the
     * current isPelsaBex. Example: isVerified true, shouldContinue true, isRegister false and
     * otpCode "123" verifies, then completes as a non-register login; with a null otpCode, it
     * verifies but does not complete here.
     */
    fun otpAuthFlow(
        shouldContinue: Boolean,
        isVerified: Boolean,
        isRegister: Boolean,
        otpCode: String?,
        token: String
    ) {
        if (!isVerified) {
            mutableTabsState.getAndUpdate {
                it.copy(updatePhoneRequested = false)
            }
        } else if (shouldContinue) {
            if (isRegister) {
                val isPelsaBex = tabsState.value.isPelsaBex
                executeRequest(LoadingType.Default) { loginRepository.verifyRegisterOtp(token, isPelsaBex) }
                    .onSuccess { completeLogin(isFromRegister = true) }
                    .onError { otpType = null }
                    .launchIn(viewModelScope)
                // Returning here keeps the register branch from also sending a login verification.
                return
            }
            val isPelsaBex: Boolean? = tabsState.value.isPelsaBex
            executeRequest(LoadingType.Default) { loginRepository.verifyLoginOtp(token, isPelsaBex) }
                .onSuccess {
                    if (otpCode != null) {
                        completeLogin(isFromRegister = false)
                    }
                }
                .onError { otpType = null }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Finishes any login path. It emits the result effect, reloads the bottom navigation, then
     * logs the success event from the signed-in user.
     */
    fun completeLogin(isFromRegister: Boolean) {
        // When the route asks for a result, the caller gets SetResultSuccess. A null
        // isFromElsivaLogin counts as false, because only true passes the check. Otherwise
        // LoginCompleted is emitted.
        if (authDestination.isSetResult) {
            mutableEvents.tryEmit(
                SetResultSuccess(isFromRegister, authDestination.isFromElsivaLogin == true)
            )
        } else {
            mutableEvents.tryEmit(LoginCompleted)
        }

        bottomNavigationStateManager.setState(BottomNavigationState.RELOAD)

        with(authManager) {
            // The cast throws if localeHelper is another implementation. The event's language and
            // country come from this helper, while the user fields come from getUser(), which is
            // called again for each field.
            val provider = localeHelper as LocaleHelperImpl
            effectSender.track(
                LoginSuccessEvent(
                    userType = getUser().id,
                    userFirstName = getUser().firstName,
                    userLastName = getUser().lastName,
                    userEmail = getUser().email,
                    userGender = InsiderGender.OTHER,
                    userBirthday = getUser().birthDate,
                    language = provider.getLanguage(),
                    country = provider.getCountry(),
                    authChannel = getUser().isSocialLogin
                )
            )
        }
    }

    /**
     * Used for both the email and the phone path. The email path passes a null phone and country
     * code, while the guest tab's area code is always passed.
     */
    fun sendOtp(
        email: String? = null,
        phone: String? = null,
        countryCode: String? = null
    ) {
        // Read from the guest tab's state, which starts with the default phone area code.
        val registerPrefix = mutablePhoneState.value.areaCode
        // No onError is attached, so a failed request leaves otpType as it was. Success marks the
        // code as GUEST_REGISTER, and OtpVerified later completes that as a non-register login
        // with no analytics event.
        executeRequest(LoadingType.None) {
            loginRepository.sendOtp(email, phone, registerPrefix, countryCode)
        }
            .onSuccess { otpType = OtpType.GUEST_REGISTER }
            .launchIn(viewModelScope)
    }
}
