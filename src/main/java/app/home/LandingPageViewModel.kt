/*
 * Loads one landing page's components for the key built from the navigation route, keeps them as
 * UI state, and turns taps into one-shot effects. The uiState flow starts at construction and
 * calls loadBrands with getRouteKey, and a successful result fills the banners. Button and item
 * clicks become NavigateToDeeplink effects, tracking actions go to the analytics tracker, and
 * refresh and back are passed on as effects through the same shared flow.
 */
package app.home

import analytics.AnalyticsTracker
import androidx.core.net.toUri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ui.loading.LoadingViewModel
import com.lcw.feature.precheckout.domain.model.home.BrandsUiModel
import com.lcw.feature.precheckout.domain.model.home.DataValueBrandsUiModel
import com.lcw.navigation.ScreenDestination
import com.belrator.android.R
import analytics.event4.AnalyticsEvent
import androidx.navigation.toRoute
import api.SuccessResult
import app.repository.HomeTabCacheRepository
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import app.locale.LocalizedStrings
import analytics.event8.ViewPromotion

class LandingPageViewModel(
    private val analyticsTracker: AnalyticsTracker,
    private val repository: HomeTabCacheRepository,
    stringResourceManager: LocalizedStrings,
    savedStateHandle: SavedStateHandle
) : LoadingViewModel() {

    /**
     * Route arguments decoded from the saved state; only its viewKey is read, through getRouteKey.
     */
    private val landingPage: ScreenDestination.LandingPage =
        savedStateHandle.toRoute<ScreenDestination.LandingPage>()

    // Promotion ids that were already tracked, so each one is sent only once
    private val trackedIds = ArrayList<String>()
    /**
     * No replay and one extra slot that drops the oldest value, so tryEmit never suspends or
     * fails. While a collector is slow, only the newest pending effect is kept, and emissions made
     * with no collector are lost.
     */
    private val eventFlow = MutableSharedFlow<HomeCallback>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val effects = eventFlow.asSharedFlow()
    /**
     * Starts in the loading state; loadBrands clears isLoading and fills banners on success.
     */
    private val uiStateFlow = MutableStateFlow(
        LandingPageUiModel(true, BrandsUiModel(DataValueBrandsUiModel(-1L, arrayListOf())), position = 0)
    )
    /**
     * Eager sharing collects once at construction, so onStart runs loadBrands once per view model
     * and not once per UI subscriber.
     */
    val uiState = uiStateFlow
        .onStart { loadBrands(getRouteKey()) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = uiStateFlow.value
        )

    /**
     * The title is fixed at construction, and nothing can update it afterwards.
     */
    val pageState = MutableStateFlow(
        LandingPageViewState(stringResourceManager.getString(R.string.LCW))
    ).asStateFlow()

    /**
     * Appends "-nt" unless the viewKey already contains it anywhere: "summer" becomes "summer-nt",
     * while "summer-nt" and "a-ntb" stay unchanged.
     */
    fun getRouteKey(): String = with(landingPage) {
        if (!viewKey.contains("-nt")) "$viewKey-nt" else viewKey
    }

    /**
     * Click actions parse their URL string into a Uri and emit a navigation effect.
     */
    fun onAction(action: HomeAction) {
        when (action) {
            is ButtonClick -> eventFlow.tryEmit(
                action.button.redirectURL.toUri()
                    .let(::NavigateToDeeplink)
            )

            is ItemModelClick -> eventFlow.tryEmit(
                action.itemModel.redirectUrl.toUri()
                    .let(::NavigateToDeeplink)
            )

            is TrackEvent -> when (val event = action.event) {
                is ViewPromotion -> {
                    // A promotion is sent only the first time its promotionId is seen in this view
                    // model's life, and the id is recorded before sending.
                    event.takeIf { !trackedIds.contains(it.promotionId) }?.let {
                        trackedIds.add(it.promotionId)
                        analyticsTracker.handleEvent(it)
                    }
                }

                is AnalyticsEvent -> {
                    // Every other event is sent each time; the ViewPromotion branch must stay
                    // first to keep its send-once rule.
                    analyticsTracker.handleEvent(event)
                }
            }

            is HomeRefreshAction -> eventFlow.tryEmit(HomeRefreshAction)
        }
    }

    /** The screen's own taps: back leaves the page. */
    fun onEvent(event: HomeUIEvents) {
        when (event) {
            // This uses the same effects flow as navigation, so it is lost if no collector is
            // attached.
            HomeUIEvents.BackClicked -> eventFlow.tryEmit(NavigateBack)
        }
    }

    /** Loads the page's components through the home service; the list shows once they come. */
    private fun loadBrands(key: String) {
        // Only a SuccessResult changes the state, so after a failure isLoading stays true.
        loadContent { repository.getLandingPage(key) }
            .onEach { result ->
                if (result is SuccessResult) {
                    // The cast throws if a success carries another type. It targets the domain
                    // LandingPageUiModel, not this package's UI model of the same name.
                    val page = result.args as com.lcw.feature.precheckout.domain.model.home.LandingPageUiModel
                    // copy replaces only isLoading and banners; position and the other fields keep
                    // their values.
                    uiStateFlow.value = uiStateFlow.value.copy(isLoading = false, banners = page.landingPageBanners)
                }
            }
            .launchIn(viewModelScope)
    }
}
