/*
 * Holds the super-app list and turns links and main-screen events into state changes and one-off
 * events. Construction first copies stored login values into authManager once. It then starts
 * collecting homepage links, loads the live super apps and starts the config sync. Loaded lists
 * land in _superAppState, which superAppState exposes. onEvent writes selections to
 * superAppPreferences, updates that state, and sends events through eventChannel, which the screen
 * reads as eventFlow. Links with the host "homepage" go to homepageDeeplinkBus, and other links
 * become ProcessDeeplink or RedirectBrowser events.
 */
package app.deeplink

import android.net.Uri
import androidx.lifecycle.viewModelScope
import auth.AuthManager
import base.BaseViewModel
import app.splash.BottomNavigationStateManager
import cache.CacheStore
import com.lcw.feature.user.domain.auth.model.InterestedCampaignChoiceUiModel
import com.belrator.android.R
import app.timeout.PaymentSession
import core.SessionStore
import dagger.hilt.android.lifecycle.HiltViewModel
import dispatch.DispatcherType
import domains.CountryDomain
import helper.TuHelper
import app.locale.LocalizedStrings
import homepage.HomepageDeeplinkBus
import insider.InsiderDeeplinkHandler
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import country.CountryHelper
import com.lcw.feature.precheckout.domain.model.home.LiveSuperAppUiModel
import app.splash.BottomNavigationState
import app.splash.NavigateTutorial
import preferences.ContextState
import app.superapp.state.SuperAppUiState
import onboarding.OnboardingStep
import session.TuSessionUiModel
import state.LoadingState
import superapp.SuperAppPreferences
import superapp.TooltipPreferences
import user.UserPreferences

@HiltViewModel
class SuperAppViewModel @Inject constructor(
    val configKit: PaymentSession,
    private val tuHelper: TuHelper,
    private val countryHelper: CountryHelper,
    private val userPreferences: UserPreferences,
    private val cacheStore: CacheStore,
    private val sessionStore: SessionStore,
    private val superAppPreferences: SuperAppPreferences,
    @JvmField val tooltipPreferences: TooltipPreferences,
    val bottomNavigationStateManager: BottomNavigationStateManager,
    val insiderDeeplinkHandler: InsiderDeeplinkHandler,
    private val stringResourceManager: LocalizedStrings,
    authManager: AuthManager,
    private val homepageDeeplinkBus: HomepageDeeplinkBus,
    private val contextState: ContextState,
    /** The start's config sync's holder (app.sync.ConfigSyncJob): configuration, feature flags, translations. */
    private val configSync: com.google.crypto.tink.internal.s_2,
): BaseViewModel() {

    /**
     * Set to true when the homepage bus delivers its first link.
     */
    private var initialized = false

    /** Set once the main screen has moved on from its start to a country or a link. */
    var promotionStatus = false

    /** Before init, whose super-app request can answer before the constructor ends. */
    private val _superAppState = MutableStateFlow(
        SuperAppUiState(emptyList<LiveSuperAppUiModel>(), 0, 1L, System.currentTimeMillis())
    )

    init {
        with(authManager) {
            val context = this.context
            // The copy runs only while authStore reports it not done. authStore.isLoginToTuDone is
            // then set whether or not stored values were found.
            if(!authStore.isLoginToTuDone) {
                // The stored value defaults to "0" and is parsed with toLong, so a missing value
                // skips the copy.
                val getScreenAppCloseTime = this.readEncrypted("ASDSDGDG", "0")
                val timer = getScreenAppCloseTime.toLong()
                // Only a positive stored value makes the session, tokens and user fields get
                // copied.
                if(timer > 0) {
                    setShoppingBagAuthToken(readEncrypted("SESSION_TOKEN", ""))
                    setAccessToken(readEncrypted("DGDFGAASD", ""))
                    setTuSession(
                        TuSessionUiModel(
                            readEncrypted("SharedPrefsCreateTime", ""),
                            timer,
                            readPlain("KLSJSDG", ""),
                            readPlain("SharedPrefsDateOfBirth", ""),
                            readPlain("CUSTOMER_EMAIL", ""),
                            readEncrypted("SharedPrefsFirstName", ""),
                            readPlain("SharedPrefsGenderId", ""),
                            context.getSharedPreferences("", 0)
                                .getBoolean("SharedPrefsHasValidatedPhoneNumber", false),
                            readPlain("SharedPrefsInterestedCampaignChoices", "").let { choices ->
                                try {
                                    // An empty stored string gives an empty list without decoding.
                                    // Any decoding failure also gives an empty list, so a bad
                                    // value cannot abort construction.
                                    if (choices.isEmpty()) {
                                        ArrayList()
                                    } else {
                                        json.decodeFromString(
                                            ListSerializer(InterestedCampaignChoiceUiModel.serializer()),
                                            choices,
                                        ) as ArrayList<InterestedCampaignChoiceUiModel>
                                    }
                                } catch (e: Exception) {
                                    ArrayList()
                                }
                            },
                            readPlain("SharedPrefsLastLoginDate", ""),
                            readEncrypted("SharedPrefsLastName", ""),
                            readEncrypted("SharedPrefsMasterPassPhoneNumber", ""),
                            readEncrypted("SharedPrefsPhoneNumberAreaCode", ""),
                            readEncrypted("SharedPrefsPhoneNumber", ""),
                            readPlain("SharedPrefsPhoneNumberValidateCountyId", "0").toLong(),
                            context.getSharedPreferences("", 0)
                                .getBoolean("has_communication_permission", false),
                        )
                    )
                    // Once copied, the preferences file that the two booleans were read from is
                    // cleared. apply writes that change asynchronously.
                    val editor = context.getSharedPreferences("", 0).edit()
                    editor.clear()
                    editor.apply()
                }
                authStore.isLoginToTuDone = true
            }
        }
        viewModelScope.launch {
            // Each link from the bus marks the model initialized and goes through openAppLink.
            homepageDeeplinkBus.events.collect {
                initialized = true
                openAppLink(it)
            }
        }
        // The list loads at construction; RefreshSuperApps reloads it later.
        viewModelScope.launch { loadSuperApps() }
        // The app's start syncs its configuration, feature flags and translations (the screens'
        // texts and the address forms' rules read them from their stores).
        viewModelScope.launch { kotlinx.coroutines.coroutineScope { app.sync.ConfigSyncJob.sync(this, configSync) } }
    }

    /**
     * stateIn with Eagerly starts collecting at once, so superAppState.value tracks every update
     * to _superAppState from creation on.
     */
    @JvmField val superAppState = _superAppState
        .onStart { emit(_superAppState.value) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, _superAppState.value)
    /**
     * Channel() has no buffer. send suspends until the screen receives, which is why most sends
     * run in a launched coroutine. trySend fails, and the event is lost, when no receiver is
     * waiting.
     */
    val eventChannel = Channel<Any>()
    /**
     * receiveAsFlow hands each event to only one collector.
     */
    val eventFlow = eventChannel.receiveAsFlow()

    private var superAppItems: List<OnboardingStep> = emptyList()

    suspend fun loadSuperApps() {
        // Loading is reported before the request starts. Each emitted result then goes to
        // updateState in viewModelScope, and its list to superAppState, which the selection reads.
        updateState(LoadingState(true))
        val superApps = executeRequest(DispatcherType.Default) {
            tuHelper.getLiveSuperApps()
        }
        superApps
            .onEach { updateState(it); _superAppState.update { state -> state.copy(liveSuperAppUiModelList = it.result) } }
            .launchIn(viewModelScope)
    }

    fun openAppLink(data: Uri) {
        val host = data.host
        // The host is compared exactly, including case.
        if (host == "homepage") {
            val viewKey = data.getQueryParameter("viewkey") ?: ""
            // A missing or non-numeric superappid becomes 0: "12" gives 12, while "abc" or an
            // absent parameter gives 0.
            val superAppId = (data.getQueryParameter("superappid") ?: "0").toLongOrNull() ?: 0L
            // A link that names a super app ("0": none named) selects it, as the super-app sheet
            // does, before the home that the link opens loads the selected app's pages.
            if (superAppId != 0L) superAppPreferences.saveSelectedAppId(superAppId)
            viewModelScope.launch {
                homepageDeeplinkBus.emit(superAppId, viewKey, data)
            }
            return
        }
        // Every link whose host is not "homepage" is handed to the screen as ProcessDeeplink.
        viewModelScope.launch {
            eventChannel.send(
                ProcessDeeplink(
                    data
                )
            )
        }
    }

    fun onEvent(event: SuperAppCallback) {
        when(event) {
            is OpenLink -> {
                val data = event.uri
                // Links in the app's own scheme take the openAppLink path; the scheme check is
                // case-sensitive.
                val validPath = "lcw" == data.scheme
                if(validPath) {
                    openAppLink(data)
                } else {
                    with(countryHelper.countryCode()) {
                        // The country code must equal an entry's name exactly. When nothing
                        // matches, NONE's hosts decide.
                        val uvCountry = CountryDomain.entries.firstOrNull {
                            it.name == this
                        } ?: CountryDomain.NONE
                        val source = uvCountry.hosts
                        // Hosts known for the country stay in the app as ProcessDeeplink; any
                        // other host becomes RedirectBrowser.
                        val finalData = source.contains(data.host)
                        if(finalData) {
                            viewModelScope.launch {
                                eventChannel.send(
                                    ProcessDeeplink(
                                        data
                                    )
                                )
                            }
                        } else {
                            viewModelScope.launch {
                                eventChannel.send(
                                    RedirectBrowser(
                                        data
                                    )
                                )
                            }
                        }
                    }
                }
            }
            is OnSuperAppClick -> {
                // A null item counts as id 1. Choosing the app that is already selected stores
                // nothing and sends SuperAppSelected(null) through trySend.
                if (superAppPreferences.selectedAppId() != (event.item?.id ?: 1L)) {
                    superAppPreferences.selectedIndex = event.selectedPosition
                    superAppPreferences.saveSelectedAppId(event.item?.id ?: 1L)
                    superAppPreferences.saveSelectedAppKey(event.appName)
                    viewModelScope.launch {
                        eventChannel.send(event)
                    }
                } else {
                    eventChannel.trySend(
                        SuperAppSelected(null)
                    )
                }
            }
            ShowNextOnboardingStep -> {
                // The first step not yet shown is used; when every step is shown, or the list is
                // empty, nothing is sent.
                val item = superAppItems.firstOrNull {
                    !it.isShown()
                } ?: return

                // The step is marked before sending, so a repeated event moves on to the next
                // step.
                item.markShown()

                eventChannel.trySend(
                    ShowSuperAppMenuTooltip(item.anchor.id, item.description)
                )
            }
            ShowOverviewTooltip -> {
                // The tooltip needs at least two loaded apps and is sent once, because the flag is
                // set before sending.
                if (_superAppState.value.liveSuperAppUiModelList.size > 1) {
                    if (!tooltipPreferences.isOverviewTooltipShown) {
                        tooltipPreferences.isOverviewTooltipShown = true
                        eventChannel.trySend(
                            ShowSuperAppOverviewTooltip(
                                stringResourceManager.getString(
                                    R.string.superAppOverviewTooltipText,
                                )
                            )
                        )
                    }
                }
            }
            SelectDefaultSuperApp -> {
                // The default app is the one with id 1. If the list has no such app, indexOfFirst
                // gives -1 and nothing changes.
                superAppState.value.liveSuperAppUiModelList.indexOfFirst {
                    it.id == 1L
                }.takeIf {
                    it != -1
                }?.also {
                    val items = superAppState.value.liveSuperAppUiModelList

                    superAppPreferences.selectedIndex = it
                    superAppPreferences.saveSelectedAppId(items[it].id)
                    superAppPreferences.saveSelectedAppKey(items[it].appName)

                    // compareAndSet retries when another thread changed the state between the read
                    // and the write, so that change is not lost. The new timestamp marks the
                    // update as new even when the position is unchanged.
                    while (true) {
                        val tmp = _superAppState.value

                        if(
                            _superAppState.compareAndSet(
                                tmp,
                                tmp.copy(
                                    selectedPosition = it,
                                    superAppTypeId = items[it].superAppTypeId,
                                    timestamp = System.currentTimeMillis(),
                                )
                            )
                        ) break
                    }
                    viewModelScope.launch {
                        // The screen receives the index of the default app, as stored in
                        // selectedIndex.
                        eventChannel.send(SuperAppSelected(it))
                    }
                }
            }
            RefreshSuperApps -> {
                viewModelScope.launch {
                    loadSuperApps()
                }
            }
            // AddressListEvent only chooses whether the tutorial is shown.
            AddressListEvent -> {
                // A first launch starts with the tutorial; later launches stay on the graph's start,
                // home.
                if (!contextState.isTutorialShown) {
                    bottomNavigationStateManager.emit(NavigateTutorial)
                }
            }
        }
    }
}
