/*
 * Backs the edit-personal-information form by keeping the user model as loaded beside an edited
 * copy, validating edits as they arrive and saving through updateUserInfoUseCase. Collecting
 * textState first fetches the user info, which fills both models. Collecting state first loads the
 * phone rules, area code and geo-blocking flag. handleUserEvent routes the fragment's events:
 * field changes write into modifiedUserInfoUiModel along with their error texts, while save, back
 * and dialog events go through saveUserInfo. saveUserInfo then navigates back, asks about unsaved
 * changes, or validates and sends the update. One-shot results reach the screen through
 * eventChannel, exposed as effects.
 */
package app.checkout.editinfo

import account.UpdateUserInfoUseCase
import account.UserInfoRepository
import analytics.AnalyticsTracker
import analytics.events.FeatureFlagReader
import androidx.lifecycle.viewModelScope
import app.analytics4.UserInformationClick
import app.analytics4.UserInformationError
import app.config2.ConfigRepository
import app.editor.AddressRepository as BasketArgs
import app.session4.CustomerSessionStore
import app.locale.LocalizedStrings
import mapper.ListMapper as AreaCodeMapper
import com.lcw.feature.checkout.presentation.user.model.EditUserInfoUiModel
import com.lcw.feature.shared.config.domain.model.CommonConfigUiModel
import com.lcw.feature.shared.config.domain.model.ValidationConfigUiModel
import app.validation3.ValidationError
import app.validation3.ValidationResult
import validation.ValidationSuccess
import com.belrator.android.R
import app.checkout.editinfo.CommunicationLanguageState
import contact.ContactType
import country.CountryHelper
import email.EmailCheckRepository
import help.HelpContentLoader
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import language.CommunicationLanguageMapper
import loading.LoadingType
import personalinfo.PersonalInfoUiMapper
import request.requestFlow
import request.suspendRequestFlow
import ui.loading.LoadingViewModel
import validation.Validations
import app.collect.PhoneVerifier

/**
 * The view model's state lives in two flows. personalInfoState holds fixed labels and toggles, and
 * userInfoState holds the loaded model, the edited model and the per-field error texts. An empty
 * error string means the field is currently valid.
 */
class EditUserInfoViewModel @Inject constructor(
    val userRepository: UpdateUserInfoUseCase,
    private val userInfoRepository: UserInfoRepository,
    private val updateUserInfoUseCase: UpdateUserInfoUseCase,
    private val birthDateHelper: BasketArgs,
    private val validations: Validations,
    private val languageMapper: CommunicationLanguageMapper,
    private val personalInfoUiMapper: PersonalInfoUiMapper,
    private val stringResourceManager: LocalizedStrings,
    private val emailCheckRepository: EmailCheckRepository,
    private val areaCodeMapper: AreaCodeMapper,
    private val analyticsTracker: AnalyticsTracker,
    private val countryHelper: CountryHelper,
    private val toggleManager: FeatureFlagReader,
    private val authManager: CustomerSessionStore,
    private val phoneVerifier: PhoneVerifier,
    private val helpContentLoader: HelpContentLoader,
    private val configManager: ConfigRepository
) : LoadingViewModel() {

    /**
     * Both flags start false. isSubmitting is true while a save request runs; isFetching is only
     * read here. Either one being true blocks the save
     * request.
     */
    var isSubmitting: Boolean = false
    var isFetching: Boolean = false

    /**
     * The label snapshot is resolved once, at construction, through the mapper's own
     * stringResourceManager. All opt-in toggles start false until loadPersonalDataForm replaces
     * the value in personalInfoFlow's onStart.
     */
    private val personalInfoState = MutableStateFlow(
        personalInfoUiMapper.stringResourceManager.let { stringResources ->
            EditUserInfoViewState(
                headerTitle = stringResources.getString(R.string.personalInfo),
                emailHeader = stringResources.getString(R.string.emailAddress),
                mobilePhoneHeader = stringResources.getString(R.string.phoneNumber),
                isCallOptInEnabled = false,
                isEmailOptInEnabled = false,
                isSmsOptInEnabled = false,
                name = stringResources.getString(R.string.name),
                surname = stringResources.getString(R.string.surname),
                birthDate = stringResources.getString(R.string.birthday),
                giftBirthdayInfo = stringResources.getString(R.string.birthdayInfoMessage),
                privacySettingsInfo = stringResources.getString(R.string.personalizedPermissionsInfo),
                privacySettings = stringResources.getString(R.string.privacySettings),
                communicationPermissionInfo = stringResources.getString(R.string.communicationPermissionInfo),
                communicationLanguage = stringResources.getString(R.string.communicationLanguage),
                email = stringResources.getString(R.string.email),
                sms = stringResources.getString(R.string.sms),
                call = stringResources.getString(R.string.call),
                personalizeDataPermission = stringResources.getString(R.string.insiderPermission),
                save = stringResources.getString(R.string.save),
                phoneRequireErrorText = stringResources.getString(R.string.pleaseEnterYourPhoneNumber),
                phoneRegexErrorText = stringResources.getString(R.string.pleaseEnterValidPhoneNumber),
                birthdayHint = stringResources.getString(R.string.birthdayHint),
                isAppConsentEnabled = false,
                communicationLanguageDialogTitle = stringResources.getString(R.string.sort),
                communicationLanguageDialogCancel = stringResources.getString(R.string.cancel),
                communicationLanguageDialogApply = stringResources.getString(R.string.apply),
                communicationLanguageDialogInfo = stringResources.getString(R.string.aboutSortingInfo),
                currentCountryId = 0
            )
        }
    )

    /**
     * onStart loads the form's toggles and runs fetchUserInfo when the first collector arrives. SharingStarted.Lazily then
     * keeps the upstream alive for the whole viewModelScope, so the fetch does not repeat on later
     * collections. The initial value is the label snapshot built above.
     */
    val personalInfoFlow = personalInfoState
        .onStart { personalInfoState.value = helpContentLoader.loadPersonalDataForm(personalInfoState.value); fetchUserInfo() }
        .stateIn(viewModelScope, SharingStarted.Lazily, personalInfoState.value)

    /**
     * userInfoUiModel is the model as last fetched, and modifiedUserInfoUiModel is the same model
     * with the user's edits applied. Until fetchUserInfo emits, both are empty EditUserInfoUiModel
     * instances and every error text is empty.
     */
    private val userInfoState = MutableStateFlow(
        EditUserInfoState(
            modifiedUserInfoUiModel = EditUserInfoUiModel(),
            userInfoUiModel = EditUserInfoUiModel(),
            communicationLanguageList = null,
            geoPhoneList = arrayListOf(),
            emailError = "",
            phoneError = "",
            nameError = "",
            errorMessage = "",
            surnameError = "",
            isCommunicationLanguageEnabled = false,
            phoneNumber = "",
            areaCode = "",
            phonePattern = "",
            isGeoBlockingEnabled = false,
            phoneRegex = ""
        )
    )

    /**
     * collectUserInfo runs in onStart, so area code, phone pattern, phone regex and geo-blocking
     * are filled in only after the first collector subscribes. Lazily keeps that upstream alive
     * afterwards, so the load does not repeat.
     */
    val userInfoFlow = userInfoState
        .onStart { collectUserInfo() }
        .stateIn(viewModelScope, SharingStarted.Lazily, userInfoState.value)

    /**
     * Email of the last fetched user. CheckEmailUpdate compares it with the session customer's
     * email to decide whether to refetch.
     */
    var lastSavedEmail: String = ""

    /**
     * Handle of the running email check, kept so that a newer email change can cancel the older
     * check before starting its own.
     */
    private var emailCheckJob: Job? = null

    /**
     * UNLIMITED capacity means trySend succeeds while the channel is open. Because of that, the
     * non-suspending callers below can post events without launching a coroutine.
     */
    val eventChannel = Channel<EditUserInfoEvent>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each event to only one collector, so every navigation or dialog event is
     * consumed once, even across resubscription.
     */
    val events = eventChannel.receiveAsFlow()

    /** The form's state, labels and effects under the names the fragment collects them by. */
    val state: StateFlow<EditUserInfoState> get() = userInfoFlow
    val textState: StateFlow<EditUserInfoViewState> get() = personalInfoFlow
    val effects: Flow<EditUserInfoEvent> get() = events

    /**
     * Launches the request in viewModelScope rather than awaiting it, so its caller returns at
     * once. Each emission sets both models to the fetched user, which drops any unsaved edits and
     * makes the form compare as unchanged.
     */
    private suspend fun fetchUserInfo() {
        suspendRequestFlow { userInfoRepository.getUserInfo() }
            .onEach { userInfo ->
                lastSavedEmail = userInfo.email
                userInfoState.update {
                    it.copy(modifiedUserInfoUiModel = userInfo, userInfoUiModel = userInfo)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Suspends on fetchCommonConfig before updating the state. Until that config arrives,
     * phoneRegex stays empty for any validation that runs earlier.
     */
    private suspend fun collectUserInfo() {
        val config: CommonConfigUiModel = configManager.fetchCommonConfig()
        val validationConfig: ValidationConfigUiModel = config.validationConfig
        userInfoState.update {
            it.copy(
                areaCode = countryHelper.countryCode(),
                phonePattern = validationConfig.phonePattern,
                phoneRegex = validationConfig.phoneRegex,
                isGeoBlockingEnabled = toggleManager.isFlagEnabled("isGeoBlockingEnabled")
            )
        }
    }

    /**
     * Shared by save, back, unsaved-dialog and phone-dialog events. isEmailVerified chooses the
     * back behaviour: true means changes only trigger the unsaved-info dialog, and false means
     * they are validated and sent. customerEmail is always passed the loaded email by the callers
     * here.
     */
    fun saveUserInfo(
        email: String,
        areaCode: String,
        phoneNumber: String,
        name: String,
        surname: String,
        birthDate: String,
        languageId: Long,
        isEmailPermission: Boolean,
        isSmsPermission: Boolean,
        isCallPermission: Boolean,
        isDataPermission: Boolean,
        isEmailVerified: Boolean,
        customerEmail: String
    ) {
        // Builds the candidate from the loaded model with the arguments laid over it. Fields not
        // passed in, such as the split birth day, month and year and the language name, keep their
        // loaded values.
        val model = userInfoFlow.value.userInfoUiModel.copy(
            email = email,
            areaCode = areaCode,
            phone = phoneNumber,
            name = name,
            surname = surname,
            birthDate = birthDate,
            languageId = languageId,
            isEmailPermission = isEmailPermission,
            isSmsPermission = isSmsPermission,
            isCallPermission = isCallPermission,
            isDataPermission = isDataPermission,
            customerEmail = customerEmail
        )
        // The change labels are derived from the two models already in state, not from the
        // arguments. For example, a loaded name "Ali" edited to "Ala" yields only the "Ad" label.
        val changed = mutableListOf<String>()
        if (userInfoFlow.value.userInfoUiModel.email != userInfoFlow.value.modifiedUserInfoUiModel.email) {
            changed.add("E-Posta")
        }
        if (userInfoFlow.value.userInfoUiModel.phone != userInfoFlow.value.modifiedUserInfoUiModel.phone) {
            changed.add("Telefon")
        }
        if (userInfoFlow.value.userInfoUiModel.name != userInfoFlow.value.modifiedUserInfoUiModel.name) {
            changed.add("Ad")
        }
        if (userInfoFlow.value.userInfoUiModel.surname != userInfoFlow.value.modifiedUserInfoUiModel.surname) {
            changed.add("Soyad")
        }
        if (userInfoFlow.value.userInfoUiModel.birthDate != userInfoFlow.value.modifiedUserInfoUiModel.birthDate) {
            changed.add("Doğum Tarihi")
        }
        // Labels are joined with a pipe, so name and surname changes give "Ad|Soyad"; with no
        // changes the text is empty.
        val changedText = changed.joinToString("|")
        // Lists the edited model's enabled opt-ins, so email and call on with SMS off gives
        // "E-Posta|Arama". The data permission is not included.
        val permissions = mutableListOf<String>()
        if (userInfoFlow.value.modifiedUserInfoUiModel.isEmailPermission) {
            permissions.add("E-Posta")
        }
        if (userInfoFlow.value.modifiedUserInfoUiModel.isSmsPermission) {
            permissions.add("SMS")
        }
        if (userInfoFlow.value.modifiedUserInfoUiModel.isCallPermission) {
            permissions.add("Arama")
        }
        val permissionText = permissions.joinToString("|")
        // The click is logged before any decision, so it is recorded even when the call ends in
        // navigation or a failed validation.
        analyticsTracker.logCustomerEvent(UserInformationClick(changedText, permissionText))
        // Nothing differs from what was loaded, so the screen simply closes whether this was a
        // save or a back press.
        if (userInfoFlow.value.userInfoUiModel == model) {
            eventChannel.trySend(NavigateBack)
            return
        }
        // Unsaved changes exist: ask before leaving instead of saving right away
        if (isEmailVerified) {
            // Sent from a coroutine with send; on an unlimited channel this completes at once,
            // just as trySend does elsewhere.
            viewModelScope.launch { eventChannel.send(ShowUnsavedInfoDialog) }
            return
        }
        // forceSave false validates and stores the email but never starts the email check or the
        // verification navigation.
        val emailResult = validateEmail(model.email, false)
        val phone = model.phone
        val phoneResult: ValidationResult
        // An empty phone number is accepted without running the phone validator
        if (phone.isEmpty()) {
            // The phone is still written back and its error cleared, so an earlier phone error
            // disappears once the field is emptied.
            userInfoState.update {
                it.copy(
                    modifiedUserInfoUiModel = it.modifiedUserInfoUiModel.copy(phone = phone),
                    phoneError = ""
                )
            }
            // The empty phone counts as a success carrying the empty value, so it never blocks the
            // save.
            phoneResult = ValidationSuccess(phone)
        } else {
            // The validator's regex is set from the current state before each use. The area-code
            // data can replace phoneRegex at any time.
            validations.phoneValidator.setRegex(userInfoFlow.value.phoneRegex)
            phoneResult = validations.phoneValidator.validatePhone(phone)
            // Both branches store the phone. Only the error text differs: cleared on success, set
            // to the validator's message on failure.
            when (phoneResult) {
                is ValidationSuccess -> userInfoState.update {
                    it.copy(
                        modifiedUserInfoUiModel = it.modifiedUserInfoUiModel.copy(phone = phone),
                        phoneError = ""
                    )
                }
                is ValidationError -> userInfoState.update {
                    it.copy(
                        modifiedUserInfoUiModel = it.modifiedUserInfoUiModel.copy(phone = phone),
                        phoneError = phoneResult.validateMessage
                    )
                }
            }
        }
        // Both validators always run, so every invalid field shows its error at once rather than
        // stopping at the first one.
        val nameResult = validateName(model.name)
        val surnameResult = validateSurname(model.surname)
        // Pairs each result with its analytics label. The loop below then logs one
        // UserInformationError per failing field, for example two events when both the email and
        // the surname are invalid.
        val results = listOf("E-Posta" to emailResult, "Telefon" to phoneResult, "Ad" to nameResult, "Soyad" to surnameResult)
        for ((label, result) in results) {
            if (result is ValidationError) {
                analyticsTracker.logCustomerEvent(UserInformationError(label, result.validateMessage))
            }
        }
        // isSubmitting is true while the request runs; isFetching is only read in this class. If
        // either is true, the request is skipped silently after validation. ProfileEffect is sent
        // for each emission of the request flow.
        if (!results.any { it.second is ValidationError } && !isSubmitting && !isFetching) {
            // Set before launching so that a second save arriving while this one runs fails the
            // check above and is skipped.
            isSubmitting = true
            // onCompletion runs on success, error or cancellation alike, so isSubmitting is always
            // reset once the flow ends.
            requestFlow { updateUserInfoUseCase(model) }
                .onEach { eventChannel.send(ShowFinish) }
                .onCompletion { isSubmitting = false }
                .launchIn(viewModelScope)
        }
    }

    /**
     * A valid email is stored and its error cleared. With forceSave true, the email check runs
     * without a loader, replacing any earlier check, and each emission opens verification for
     * that address. An invalid email
     * always stores the text together with its error.
     */
    public fun validateEmail(email: String, forceSave: Boolean): ValidationResult {
        // The field text is stored in every branch, so the form keeps showing what the user typed
        // even when it is invalid.
        val result = validations.emailValidator.validate(email)
        when (result) {
            is ValidationSuccess -> {
                if (forceSave) {
                    userInfoState.update {
                        it.copy(
                            modifiedUserInfoUiModel = it.modifiedUserInfoUiModel.copy(email = email),
                            emailError = ""
                        )
                    }
                    emailCheckJob?.cancel()
                    // The handle is kept so that the next forced validation can cancel this check.
                    emailCheckJob = requestFlow(LoadingType.None) { emailCheckRepository.checkEmail(email) }
                        .onEach { eventChannel.send(NavigateToVerification(ContactType.EMAIL, email)) }
                        .launchIn(viewModelScope)
                    return result
                }
                // Without forceSave, a valid email is stored without any server check. This is the
                // path saveUserInfo uses.
                userInfoState.update {
                    it.copy(
                        modifiedUserInfoUiModel = it.modifiedUserInfoUiModel.copy(email = email),
                        emailError = ""
                    )
                }
            }
            is ValidationError -> userInfoState.update {
                it.copy(
                    modifiedUserInfoUiModel = it.modifiedUserInfoUiModel.copy(email = email),
                    emailError = result.validateMessage
                )
            }
        }
        return result
    }

    /**
     * Stores the name in the edited model whatever the result. It sets or clears nameError and
     * returns the result so saveUserInfo can combine it with the other fields.
     */
    public fun validateName(name: String): ValidationResult {
        val result = validations.nameValidator.validate(name)
        when (result) {
            is ValidationSuccess -> userInfoState.update {
                it.copy(
                    modifiedUserInfoUiModel = it.modifiedUserInfoUiModel.copy(name = name),
                    nameError = ""
                )
            }
            is ValidationError -> userInfoState.update {
                it.copy(
                    modifiedUserInfoUiModel = it.modifiedUserInfoUiModel.copy(name = name),
                    nameError = result.validateMessage
                )
            }
        }
        return result
    }

    /**
     * Same pattern as validateName, for the surname field and surnameError.
     */
    public fun validateSurname(surname: String): ValidationResult {
        val result = validations.surnameValidator.validate(surname)
        when (result) {
            is ValidationSuccess -> userInfoState.update {
                it.copy(
                    modifiedUserInfoUiModel = it.modifiedUserInfoUiModel.copy(surname = surname),
                    surnameError = ""
                )
            }
            is ValidationError -> userInfoState.update {
                it.copy(
                    modifiedUserInfoUiModel = it.modifiedUserInfoUiModel.copy(surname = surname),
                    surnameError = result.validateMessage
                )
            }
        }
        return result
    }

    /** The MasterPass dialog's resend: the form's phone is checked again against the current rules. */
    fun requestValidatePhone() {
        validations.phoneValidator.setRegex(userInfoState.value.phoneRegex)
        val result = validations.phoneValidator.validatePhone(userInfoState.value.modifiedUserInfoUiModel.phone)
        // Only the error text changes here; the stored phone stays as it is. A passing phone gives
        // an empty error through orEmpty.
        userInfoState.update { it.copy(phoneError = (result as? ValidationError)?.validateMessage.orEmpty()) }
    }

    /**
     * Field events write into modifiedUserInfoUiModel, while save-like events call saveUserInfo.
     * Events that carry no language id take languageId from the edited model.
     */
    fun handleUserEvent(event: EditUserInfoUserEvent) {
        when (event) {
            // The MasterPass dialog was confirmed: the form's current values are saved.
            is OnPhoneSubmitClick -> userInfoState.value.modifiedUserInfoUiModel.let { model ->
                saveUserInfo(model.email, model.areaCode, model.phone, model.name, model.surname, model.birthDate, model.languageId, model.isEmailPermission, model.isSmsPermission, model.isCallPermission, model.isDataPermission, false, userInfoState.value.userInfoUiModel.email)
            }
            is OnBackPress -> {
                // Passes isEmailVerified as true, so a back press with changes opens the
                // unsaved-info dialog instead of validating and saving.
                saveUserInfo(event.email, event.areaCode, event.phoneNumber, event.name, event.surname, event.birthDate, userInfoState.value.modifiedUserInfoUiModel.languageId, event.isEmailPermission, event.isSmsPermission, event.isCallPermission, event.isDataPermission, true, userInfoState.value.userInfoUiModel.email)
            }
            // A back with no values of its own: the form's values as the state holds them, so unsaved changes ask first.
            is OnBackPressed -> userInfoState.value.modifiedUserInfoUiModel.let { model ->
                handleUserEvent(OnBackPress(model.email, model.areaCode, model.phone, model.name, model.surname, model.birthDate, model.isEmailPermission, model.isSmsPermission, model.isCallPermission, model.isDataPermission))
            }
            is OnBackClick -> eventChannel.trySend(NavigateBack)
            is OnSaveClick -> {
                // isEmailVerified is false here, so a changed form is validated and, if every
                // field passes, sent.
                saveUserInfo(event.email, event.areaCode, event.phoneNumber, event.name, event.surname, event.birthDate, userInfoState.value.modifiedUserInfoUiModel.languageId, event.isEmailPermission, event.isSmsPermission, event.isCallPermission, event.isDataPermission, false, userInfoState.value.userInfoUiModel.email)
            }
            is OnEmailChange -> {
                val email = event.email
                // An email that differs from the loaded one is validated with forceSave true. That
                // starts the email check and then the verification navigation for each emission.
                if (email != userInfoFlow.value.userInfoUiModel.email) {
                    validateEmail(email, true)
                    return
                }
                // Returning to the loaded email needs no validation. The email is stored and any
                // shown error is cleared.
                userInfoState.update {
                    it.copy(
                        modifiedUserInfoUiModel = it.modifiedUserInfoUiModel.copy(email = event.email),
                        emailError = ""
                    )
                }
            }
            is OnNameChange -> {
                val name = event.name
                if (name != userInfoFlow.value.userInfoUiModel.name) {
                    validateName(name)
                    return
                }
                userInfoState.update {
                    it.copy(
                        modifiedUserInfoUiModel = it.modifiedUserInfoUiModel.copy(name = event.name),
                        nameError = ""
                    )
                }
            }
            is OnSurnameChange -> {
                val surname = event.surname
                if (surname != userInfoFlow.value.userInfoUiModel.surname) {
                    validateSurname(surname)
                    return
                }
                userInfoState.update {
                    it.copy(
                        modifiedUserInfoUiModel = it.modifiedUserInfoUiModel.copy(surname = event.surname),
                        surnameError = ""
                    )
                }
            }
            is OnBirthDateChange -> {
                val birthDate = event.birthDate
                // parseBirthDate returns a triple read as day, month and year in that order. Each
                // part is converted with toInt and stored beside the raw birth date text.
                val date = birthDateHelper.parseBirthDate(birthDate)
                userInfoState.update {
                    it.copy(
                        modifiedUserInfoUiModel = it.modifiedUserInfoUiModel.copy(
                            birthDate = birthDate,
                            birthDay = date.first.toInt(),
                            birthMonth = date.second.toInt(),
                            birthYear = date.third.toInt()
                        )
                    )
                }
            }
            OnAreaCodeClick -> {
                // The dialog lists the state's geoPhoneList mapped to selection items. An empty
                // list yields a dialog built from no entries.
                val areaCodes = areaCodeMapper.mapToSelectionList(userInfoFlow.value.geoPhoneList)
                eventChannel.trySend(AreaCodeSelectionDialog(areaCodes))
            }
            is OnSaveCommunicationLanguage -> userInfoState.update {
                it.copy(
                    modifiedUserInfoUiModel = it.modifiedUserInfoUiModel.copy(
                        languageId = event.languageId.toLong(),
                        languageName = event.languageName
                    )
                )
            }
            // The sheet hands on the picked id; its name comes from the loaded model's languages.
            is OnUpdateCommunicationLanguageClick -> handleUserEvent(
                OnSaveCommunicationLanguage(
                    event.languageId,
                    userInfoFlow.value.userInfoUiModel.supportLanguageList
                        .firstOrNull { it.languageId.toString() == event.languageId }?.languageName.orEmpty(),
                )
            )
            is OnUnsavedInfoDialogSaveClick -> saveUserInfo(event.email, event.areaCode, event.phoneNumber, event.name, event.surname, event.birthDate, userInfoState.value.modifiedUserInfoUiModel.languageId, event.isEmailPermission, event.isSmsPermission, event.isCallPermission, event.isDataPermission, false, userInfoState.value.userInfoUiModel.email)
            is OnUpdatePhoneFieldWithGeoData -> {
                // The phone number and its error are kept only while the area code stays the same
                val isSameAreaCode = event.areaCode == userInfoState.value.areaCode
                // For example, with "90" in state, an event for "90" keeps the typed phone and its
                // error, while an event for "49" clears both. The new pattern and regex are stored
                // either way, so the next phone validation uses them.
                userInfoState.update {
                    it.copy(
                        modifiedUserInfoUiModel = it.modifiedUserInfoUiModel.copy(
                            areaCode = event.areaCode,
                            phone = if (!isSameAreaCode) "" else it.modifiedUserInfoUiModel.phone
                        ),
                        phoneError = if (!isSameAreaCode) "" else it.phoneError,
                        phoneNumber = if (isSameAreaCode) it.phoneNumber else "",
                        areaCode = event.areaCode,
                        phonePattern = event.phonePattern,
                        phoneRegex = event.phoneRegex
                    )
                }
            }
            is EmailPermissionChange -> userInfoState.update {
                // Each permission toggle only updates the edited model. The change counts as
                // unsaved until saveUserInfo sends it.
                it.copy(modifiedUserInfoUiModel = it.modifiedUserInfoUiModel.copy(isEmailPermission = event.isChecked))
            }
            is SmsPermissionChange -> userInfoState.update {
                it.copy(modifiedUserInfoUiModel = it.modifiedUserInfoUiModel.copy(isSmsPermission = event.isChecked))
            }
            is CallPermissionChange -> userInfoState.update {
                it.copy(modifiedUserInfoUiModel = it.modifiedUserInfoUiModel.copy(isCallPermission = event.isChecked))
            }
            is DataPermissionChange -> userInfoState.update {
                it.copy(modifiedUserInfoUiModel = it.modifiedUserInfoUiModel.copy(isDataPermission = event.isChecked))
            }
            is OnCommunicationLanguageClick -> {
                // The language ids come from the loaded model's supported languages. The dialog
                // labels use the same string keys as the label snapshot's language-dialog texts.
                val languages = languageMapper.mapToSelectionList(userInfoFlow.value.userInfoUiModel.supportLanguageList)
                val cancel = stringResourceManager.getString(R.string.cancel)
                val apply = stringResourceManager.getString(R.string.apply)
                val title = stringResourceManager.getString(R.string.sort)
                val info = stringResourceManager.getString(R.string.aboutSortingInfo)
                eventChannel.trySend(ShowCommunicationLanguageDialog(cancel, apply, title, info, languages))
            }
            is OnUnsavedInfoDialogDiscardClick -> eventChannel.trySend(NavigateBack)
            is OnPrivacySettingsClick -> eventChannel.trySend(OpenPrivacySettings)
            is OnDataPermissionClick -> eventChannel.trySend(ShowDataPermissionDialog)
            is CheckEmailUpdate -> {
                // A differing email means the session holds a newer address. Refetching replaces
                // both models and lastSavedEmail, which discards edits in progress.
                if (lastSavedEmail != authManager.getCustomer().email) {
                    viewModelScope.launch { fetchUserInfo() }
                    return
                }
                // Otherwise the screen is told the email already matches the session.
                eventChannel.trySend(EmailUpToDate)
            }
            is OnCloseClick -> eventChannel.trySend(NavigateBack)
            is LogError -> {
                // Empty messages are not logged, and a null label is sent as an empty string.
                if (event.message.isNotEmpty()) {
                    analyticsTracker.logCustomerEvent(UserInformationError(event.label.orEmpty(), event.message))
                }
            }
        }
    }
}
