package app.home

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.session4.CustomerSessionStore
import ui.loading.LoadingViewModel
import app.ui.animation.ConflatedFlowHolder
import app.ui.animation.DropOldestFlowHolder
import app.ui.animation.FlowChannelHolder
import app.ui.animation.HomePageDeeplink
import com.lcw.feature.precheckout.domain.model.home.HomePageItemUiModel
import com.lcw.feature.precheckout.domain.model.home.HomePageListUiModel
import com.lcw.feature.precheckout.domain.model.home.MenuUiModel
import com.belrator.android.R
import common.AnalyticsTracker2
import app.core.EventListener2
import app.config2.ConfigRepository
import app.config.prefs.CookiePreferences
import homepage.HomePageRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import loading.LoadingType
import clicks.events.MenuClick
import superapp.SuperAppPreferences
import superapp.TooltipPreferences
import session.BasketSessionContext
import analytics.events.FeatureFlagReader
import analytics.event8.OpenHomePage
import util.onSuccess

class HomeViewModel(
    @JvmField val coordinator: BasketSessionContext,
    @JvmField val eventBus: AnalyticsTracker,
    private val toggleManager: FeatureFlagReader,
    private val cookieSettings: CookiePreferences,
    private val eventChannel: EventListener2,
    private val secondaryTracker: AnalyticsTracker2,
    @JvmField val authManager: CustomerSessionStore,
    @JvmField val superAppPreferences: SuperAppPreferences,
    private val tooltipPreferences: TooltipPreferences,
    private val configManager: ConfigRepository,
    private val homePageRepository: HomePageRepository,
    private val homeTooltipBus: FlowChannelHolder,
    private val homeDefaultSuperAppBus: ConflatedFlowHolder,
    headerContext: BasketSessionContext,
) : LoadingViewModel() {
    var pendingSelection: HomePageDeeplink? = null

    private val appVersion = "4.0.25"

    /**
     * Unlimited channel: trySend and send both queue the effect until a collector receives it.
     */
    private val sideEffectChannel = Channel<HomeSideEffect>(Channel.UNLIMITED)

    val eventsFlow = sideEffectChannel.receiveAsFlow()

    val tooltipTexts: StateFlow<HomeViewState>

    init {
        // Header texts and the customer name are read once here; later changes do not update
        // tooltipTexts.
        val customerName = headerContext.superAppPreferences.customerName
        val strings = headerContext.stringResourceManager
        val headerState = MutableStateFlow(
            HomeViewState(
                strings.getString(R.string.searchText),
                strings.getString(R.string.welcomeBack),
                strings.getString(R.string.welcome),
                strings.getString(R.string.multipleHomePagesTooltipText),
                customerName
            )
        )
        tooltipTexts = headerState.asStateFlow()
            .stateIn(viewModelScope, SharingStarted.Eagerly, headerState.value)
    }

    private val homePageStateFlow = MutableStateFlow(HomeUiState(ArrayList<HomePageItemUiModel>(), false, 0, MenuUiModel(), false))

    /**
     * Eagerly sharing runs this start-up work as soon as the ViewModel is built; a failure in any
     * of the three requests cancels the other two.
     */
    val menuUiState: StateFlow<HomeUiState> = homePageStateFlow
        .onStart {
            // The super app's bar shows for every super app but the default one (id 1).
            homePageStateFlow.update { state ->
                HomeUiState(state.homePages, state.isHomePageResponseReceived, state.selectedTab, state.menu, superAppPreferences.selectedAppId() != 1L)
            }
            coroutineScope {
                // Start-up requests run in parallel before the follow-up work is launched
                arrayListOf(
                    async { loadConfigState(this@HomeViewModel) },
                    async { loadHomePages() },
                    async { authManager.refreshSession() }
                ).awaitAll()
                // Launched in viewModelScope, not this scope, so coroutineScope does not wait for
                // the refresh; it starts only after the three requests finish.
                viewModelScope.launch { coordinator.refresh() }
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, homePageStateFlow.value)

    /**
     * False only when the list is empty and isHomePageResponseReceived is true.
     */
    fun shouldShowTooltip(): Boolean {
        return menuUiState.value.homePages.isNotEmpty() ||
                !menuUiState.value.isHomePageResponseReceived
    }

    fun onEvent(event: HomeCallback) {
        when (event) {
            is CheckCookieSettings -> viewModelScope.launch {
                if (isCookieSettingsEnabled(this@HomeViewModel)) {
                    viewModelScope.launch { sideEffectChannel.send(HomeSideEffect.ShowCookieSettings) }
                } else {
                    showTooltipIfNeeded()
                    // Without cookie settings every consent is accepted; choices already kept (on the consent sheet) stay
                    if (!cookieSettings.compulsoryCookie) {
                        eventBus.updateConsent(true, true, true)
                        cookieSettings.compulsoryCookie = true
                        cookieSettings.performanceCookie = true
                        cookieSettings.functionalCookie = true
                        cookieSettings.advertisingCookie = true
                    }
                }
            }

            CategoryClickAction -> sideEffectChannel.trySend(HomeSideEffect.HomeNavigation())

            SearchClickAction -> if (shouldShowTooltip()) {
                sideEffectChannel.trySend(HomeSideEffect.NavigateToSearch)
            }

            HomePageSelectorClickAction -> {
                if (shouldShowTooltip()
                    && menuUiState.value.homePages.size > 1
                ) {
                    sideEffectChannel.trySend(HomeSideEffect.ShowHomePageSelector)
                }
            }

            is OnTabSelected -> {

                // Reselecting the current tab does nothing and sends no analytics.
                if (menuUiState.value.selectedTab == event.tabPosition) return

                homePageStateFlow.update { state ->
                    HomeUiState(state.homePages, state.isHomePageResponseReceived, event.tabPosition, state.menu, state.isAppBarVisible)
                }
                // event.tabPosition must be a valid index into homePages; values are read after the
                // update, so they describe the newly selected page.
                val homePageCategoryName = homePageStateFlow.value.homePages[event.tabPosition].name
                eventBus.handleEvent(
                    MenuClick(
                        action = "ChangeHomePage",
                        label = homePageCategoryName,
                        targetPageUrl = ""
                    )
                )
                eventBus.handleEvent(
                    OpenHomePage(
                        keyword = homePageStateFlow.value.homePages[event.tabPosition].viewKey,
                        src = "HomePage"
                    )
                )
            }

            ShowHomeTooltip -> {

                FlowChannelHolder.channel.trySend(Unit)
            }

            ShowDefaultSuperApp -> ConflatedFlowHolder.flowBuffer.tryEmit(Unit)

            CheckTooltip -> showTooltipIfNeeded()
        }
    }

    /**
     * A set showTooltip means the decision was already made. With several pages the flag is set
     * even if the tooltip was not delivered; otherwise homeTooltipBus fires on each call until
     * tooltipShown is true.
     */
    fun showTooltipIfNeeded() {
        val tooltipRequired = tooltipPreferences.showTooltip

        if (tooltipRequired) return

        if (menuUiState.value.homePages.size > 1) {
            if (shouldShowTooltip()) {

                sideEffectChannel.trySend(HomeSideEffect.ShowMultipleHomePagesTooltip)
            }
            tooltipPreferences.showTooltip = true
        } else if (!tooltipPreferences.isOverviewTooltipShown) {

            FlowChannelHolder.channel.trySend(Unit)
        }
    }

    /**
     * The view's collection of the home-page links (the bus MainActivity publishes a link's
     * HomePageDeeplink on): the link is kept as pendingSelection, and when it names a loaded page of
     * the selected super app that page's tab is selected.
     */
    suspend fun execute() {
        DropOldestFlowHolder.flowSource.collect { link ->
            if (link !is HomePageDeeplink) return@collect
            pendingSelection = link
            // A link of another super app than the loaded pages' (openAppLink has selected it) loads
            // that app's pages, which then select the link's page.
            if (homePageStateFlow.value.homePages.any { it.superAppId != superAppPreferences.selectedAppId() }) return@collect loadHomePages()
            val index = homePageStateFlow.value.homePages.indexOfFirst { it.viewKey == link.viewKey }
            if (link.superAppId == superAppPreferences.selectedAppId() && link.viewKey.isNotEmpty() && index >= 0) {
                homePageStateFlow.update { state ->
                    HomeUiState(state.homePages, state.isHomePageResponseReceived, index, state.menu, state.isAppBarVisible)
                }
            }
        }
    }

    /**
     * The view's collection of the default-super-app bus (ShowDefaultSuperApp, the super app bar's
     * back): MainActivity selects the default app on the same signal, so on the main thread's next
     * turn the pages of another app give way to the selected app's, from their first page.
     */
    suspend fun importFlow() {
        ConflatedFlowHolder.flowSource.collect {
            yield()
            if (homePageStateFlow.value.homePages.any { it.superAppId != superAppPreferences.selectedAppId() }) loadHomePages()
        }
    }

    /** Brings the header's session details (the welcome line's name) up to date when the view starts. */
    suspend fun observeBadges() {
        coordinator.refresh()
    }

    /** Hands the kept cookie consent to the analytics tracker when the view starts, unless cookie settings are still to be asked. */
    suspend fun observeConsent() {
        if (!isCookieSettingsEnabled(this)) {
            val advertising = cookieSettings.advertisingCookie
            eventBus.updateConsent(advertising, advertising, advertising)
        }
    }

    private suspend fun loadHomePages() {
        // Collection is launched in viewModelScope and this returns at once, so the parallel
        // start-up does not wait for the home page response.
        loadContentSuspend(LoadingType.None) { homePageRepository.getHomePages() }
            .onSuccess { homePageList: HomePageListUiModel ->
                homePageStateFlow.update { state ->
                    val homePages = homePageList.homePages
                    // A pending home page stays selected only when it belongs to the current super app
                    val selectedIndex = if (
                        pendingSelection?.let { it.superAppId == superAppPreferences.selectedAppId() } == true &&
                        pendingSelection?.viewKey?.isEmpty() != true &&
                        homePages.isNotEmpty() &&
                        homePages.firstOrNull { it.viewKey == pendingSelection?.viewKey } != null
                    ) {
                        // Example: pending viewKey "b" for the selected super app with pages a, b,
                        // c gives tab 1; a null selection, empty viewKey, other super app or
                        // unknown key gives 0.
                        homePages.indexOf(homePages.firstOrNull { it.viewKey == pendingSelection?.viewKey })
                    } else {
                        0
                    }
                    HomeUiState(homePages, true, selectedIndex, state.menu, superAppPreferences.selectedAppId() != 1L)
                }
                // While cookie settings are to be shown the tooltip waits; CheckCookieSettings
                // calls it on its other branch.
                if (!isCookieSettingsEnabled(this@HomeViewModel)) {
                    showTooltipIfNeeded()
                }
            }
            .launchIn(viewModelScope)
    }

    companion object {
        /**
         * The start's look at the synced config: when its last force-updated version is newer than
         * this build's, the force-update dialog is raised with the store's download link.
         */
        @JvmStatic
        suspend fun loadConfigState(viewModel: HomeViewModel) {
            val lastForceUpdatedVersion = viewModel.configManager.fetchCommonConfig().lastForceUpdatedVersion
            if (isNewerVersion(lastForceUpdatedVersion, viewModel.appVersion)) {
                val downloadUrl = viewModel.configManager.fetchAppUrls().storeDownloadUrl
                viewModel.viewModelScope.launch { viewModel.sideEffectChannel.send(ShowForceUpdate(downloadUrl)) }
            }
        }

        /** Dotted versions compared part by part as numbers ("4.0.25" is newer than "4.0.3"); an empty one is never newer. */
        private fun isNewerVersion(version: String, current: String): Boolean {
            val parts = version.split('.').map { it.toIntOrNull() ?: 0 }
            val currentParts = current.split('.').map { it.toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(parts.size, currentParts.size)) {
                val part = parts.getOrElse(i) { 0 }
                val currentPart = currentParts.getOrElse(i) { 0 }
                if (part != currentPart) return part > currentPart
            }
            return false
        }

        /**
         * Once the compulsory cookie is accepted, the feature flag is never read and the result is
         * false.
         */
        private suspend fun isCookieSettingsEnabled(viewModel: HomeViewModel): Boolean {
            if (!viewModel.cookieSettings.compulsoryCookie) {
                return viewModel.toggleManager.isFlagEnabled("isCookieSettingsEnabled")
            }
            return false
        }
    }
}
