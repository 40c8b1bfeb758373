package app.checkout.userinfo

import analytics.events.FeatureFlagReader
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.checkout.CardPointInfo
import app.config2.ConfigRepository
import app.core.ResourceHelper
import app.core.ResourceProvider
import app.navigation.toDestination
import app.signing.RequestSigner
import app.session4.CustomerSessionStore
import app.usecase.UserInfoUseCase
import app.userinfo.UserInfo
import app.userinfo.analytics.DeleteAccountClickEvent
import app.userinfo.analytics.UserInfoUpdatedEvent
import com.lcw.feature.checkout.presentation.user.model.UserInfoUiModel
import com.lcw.feature.shared.config.domain.model.AppFeaturesUiModel
import com.lcw.navigation.ScreenDestination
import com.belrator.android.R
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import android.view.animation.Animation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.loading.LoadingViewModel

/**
 * Labels and user data live in two separate flows: viewState holds text built once at
 * construction, and userInfoState holds the loaded user model.
 */
@HiltViewModel
class UserInfoViewModel @Inject constructor(
    private val getUserInfoUseCase: UserInfoUseCase,
    private val navigator: RequestSigner,
    private val configRepository: ConfigRepository,
    private val updateUserInfoUseCase: UserInfoUseCase,
    private val cardPointInfo: CardPointInfo,
    private val authManager: CustomerSessionStore,
    private val resourceProvider: ResourceProvider,
    private val tracker: AnalyticsTracker,
    private val localization: ResourceHelper,
    private val toggleManager: FeatureFlagReader,
    savedStateHandle: SavedStateHandle
) : LoadingViewModel() {

    private val userInfoDestination: ScreenDestination.UserInfo =
        savedStateHandle.toDestination(ScreenDestination.UserInfo::class)

    /** The route the screen was opened with, with the email confirmation codes of a link. */
    val destination: ScreenDestination.UserInfo get() = userInfoDestination

    /** The customer as last loaded, with the result of a link's email confirmation. */
    val uiState = MutableStateFlow(UserInfo())

    /** What loads the customer into [uiState] (its load). */
    val loadUserInfo: UserInfoUseCase get() = getUserInfoUseCase

    /**
     * Labels are read from localization only here, so they are not re-read after construction.
     */
    private val _viewState = MutableStateFlow(
        UserInfoViewState(
            headerTitle = localization.localizedStrings.getString(R.string.personalInfo),
            emailHeader = localization.localizedStrings.getString(R.string.emailAddress),
            mobilePhoneHeader = localization.localizedStrings.getString(R.string.phoneNumber),
            nameSurnameHeader = localization.localizedStrings.formatString(
                R.string.spaceBetweenNumberAndWord_android,
                localization.localizedStrings.getString(R.string.name),
                localization.localizedStrings.getString(R.string.surname)
            ),
            birthDateHeader = localization.localizedStrings.getString(R.string.birthday),
            communicationPermissionHeader = localization.localizedStrings.getString(R.string.communicationPermission),
            email = localization.localizedStrings.getString(R.string.email),
            sms = localization.localizedStrings.getString(R.string.sms),
            call = localization.localizedStrings.getString(R.string.call),
            personalizeDataPermission = localization.localizedStrings.getString(R.string.insiderPermission),
            edit = localization.localizedStrings.getString(R.string.edit),
            deleteAccount = localization.localizedStrings.getString(R.string.deleteAccount),
            verifyEmail = localization.localizedStrings.getString(R.string.verifyYourEmail),
            userInfoUpdated = localization.localizedStrings.getString(R.string.customerInfoUpdatedSuccesfully),
            communicationLanguage = localization.localizedStrings.getString(R.string.communicationLanguage),
            noneText = "-",
            isGeoBlockingEnabled = false,
            isAppConsentEnabled = false
        )
    )
    /**
     * Eager sharing seeded with the current value makes viewState.value readable at once, which
     * the geo-blocking check in loadUserInfo relies on.
     */
    val viewState: StateFlow<UserInfoViewState> = _viewState.stateIn(viewModelScope, SharingStarted.Eagerly, _viewState.value)

    /**
     * Placeholder with empty strings, language id -1L and every flag off until the first load
     * replaces the whole model.
     */
    private val _userInfoState = MutableStateFlow(
        UserInfoState(
            userInfoUiModel = UserInfoUiModel(
                email = "",
                areaCode = "",
                phone = "",
                formattedPhoneNumber = "",
                nameSurname = "",
                birthDate = "",
                languageId = -1L,
                languageName = "",
                isEmailVerified = false,
                isConfirmationEmailSent = false,
                emailStatusText = "",
                isEmailPermission = false,
                isSmsPermission = false,
                isCallPermission = false,
                isDataPermission = false,
                isAllPermissionsDenied = false,
                supportLanguages = ArrayList(),
                isCommunicationLanguageEnabled = false,
                phonePattern = ""
            )
        )
    )
    val userInfoState: StateFlow<UserInfoState> = _userInfoState.stateIn(viewModelScope, SharingStarted.Eagerly, _userInfoState.value)

    /**
     * An unlimited channel queues every event sent with trySend until a collector takes it.
     */
    private val eventChannel = Channel<UserInfoEvent>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each event to just one collector, even when several collect eventFlow.
     */
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * The screen as the fragment's field form reads it: the name and the phone of the loaded user;
     * the user model holds no address, so the address line and the city stay empty.
     */
    val rawFlow: Flow<UserInfoFields> = userInfoState.map {
        UserInfoFields(it.userInfoUiModel.nameSurname, "", "", it.userInfoUiModel.formattedPhoneNumber)
    }

    /** Actions, button animations and navigation of the field form: this view model sends none of them. */
    val actions: Flow<UserInfoAction> = emptyFlow()
    val morphAnim: Flow<Animation> = emptyFlow()
    val navigation: Flow<UserInfoEffect> = emptyFlow()

    /** A tap on a field: the phone edits the phone; the name, address line and city have no action here. */
    fun dispatch(intent: UserInfoIntent) {
        if (intent == UserInfoIntent.PhoneClicked) onAction(UserInfoAction.EditPhone)
    }

    /**
     * The geo-blocking flag is read from the feature flags first; loadUserInfo launches its own
     * collection, so this coroutine ends then; loading starts when the view model is created.
     */
    init {
        viewModelScope.launch {
            _viewState.update { it.copy(isGeoBlockingEnabled = toggleManager.isFlagEnabled("isGeoBlockingEnabled")) }
            loadUserInfo()
        }
    }

    fun loadUserInfo() {
        load {
            getUserInfoUseCase(Unit)
        }
            .onEach { userInfo ->
                uiState.value = userInfo as UserInfo
                if (viewState.value.isGeoBlockingEnabled) {
                    // Each user info emission starts its own features request, whose result may
                    // land after later updates.
                    load {
                        configRepository.getFeatures()
                    }.onEach { features ->
                        val displayString = (features as AppFeaturesUiModel).displayUserInfoControlString
                        // "a, b" becomes ["a", "b"]; an empty string yields [""] rather than an
                        // empty list.
                        val displayList = displayString.split(",").map { it.trim() }
                        updateUserInfoState(updateUserInfoUseCase.buildUserInfoModel(userInfo, displayList))
                    }.launchIn(viewModelScope)
                } else {
                    // A null display list is passed whenever geo-blocking is off.
                    val uiModel = updateUserInfoUseCase.buildUserInfoModel(userInfo, null)
                    updateUserInfoState(uiModel)
                }
            }
            .launchIn(viewModelScope)
    }

    /** Opened without an email confirmation code: the screen shows the customer as loaded. */
    fun onCodesMissing() {
        viewModelScope.launch {
            updateUserInfoState(updateUserInfoUseCase.buildUserInfoModel(uiState.value, null))
        }
    }

    /**
     * Returns once the collection is launched, not when the update finishes; fields is forwarded
     * unchanged as the event message.
     */
    suspend fun collectUpdate(fields: String) {
        loadContentSuspending {
            updateUserInfoUseCase(Unit)
        }
        .onEach {
            // Sent once for every value the update emits.
            eventChannel.trySend(NavigateAccountToAuth(fields))
        }
        .launchIn(viewModelScope)
    }

    private fun updateUserInfoState(model: UserInfoUiModel) {
        // update applies the copy atomically, so overlapping loads never corrupt state; the last
        // one to finish wins.
        _userInfoState.update {
            it.copy(userInfoUiModel = model)
        }
    }

    fun onAction(action: UserInfoAction) {
        when (action) {
            UserInfoAction.EditEmail -> {
                eventChannel.trySend(UserInfoEvent.EditEmail)
            }
            UserInfoAction.EditPhone -> {
                eventChannel.trySend(UserInfoEvent.EditPhone)
            }
            // Always builds with a null display list, whatever the geo-blocking flag.
            UserInfoAction.DataUpdate -> {
                load {
                    updateUserInfoUseCase(Unit)
                }
                .onEach {
                    val model = updateUserInfoUseCase.buildUserInfoModel(it, null)
                    updateUserInfoState(model)
                }
                .launchIn(viewModelScope)
            }
            is UserInfoAction.ShowEmailVerificationBanner -> {
                if (action.shouldShow) {
                    // The reload runs asynchronously, so the banner event goes out before fresh
                    // data arrives; nothing happens when shouldShow is false.
                    loadUserInfo()
                    eventChannel.trySend(UserInfoEvent.ShowEmailVerificationBanner)
                }
            }
            UserInfoAction.DeleteAccount -> {
                // Tracked before sending, so the click is logged even if no collector takes the
                // event.
                tracker.handleEvent(DeleteAccountClickEvent)
                eventChannel.trySend(UserInfoEvent.DeleteAccount)
            }
            UserInfoAction.ShowUserInfoUpdatedSuccessfully -> {
                tracker.handleEvent(UserInfoUpdatedEvent)
                eventChannel.trySend(UserInfoEvent.ShowUserInfoUpdatedSuccessfully)
            }
        }
    }
}

/**
 * A link's email confirmation request for [viewModel]'s screen: 1 confirms the email by the route's
 * authCode, any other kind an email change by its changeCode. It gives the confirmed customer, or
 * null when the call fails.
 */
operator fun UserInfoAction.Companion.invoke(viewModel: UserInfoViewModel, kind: Int): suspend () -> UserInfo? = {
    if (kind == 1) {
        viewModel.loadUserInfo.confirmEmail(viewModel.destination.authCode)
    } else {
        viewModel.loadUserInfo.confirmEmailChange(viewModel.destination.changeCode)
    }
}
