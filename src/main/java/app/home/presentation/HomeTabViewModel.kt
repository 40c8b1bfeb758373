package app.home.presentation

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.collections.copyList
import app.engine.HomeTabEngine
import app.splash.BottomNavigationState
import app.splash.BottomNavigationStateManager
import app.home.analytics.BarcodeBannerClickEvent
import app.home.analytics.HomePageViewEvent
import app.home.analytics.PinScrolled
import app.loading.LoadingState
import app.locale.LocalizedStrings
import app.pin.PinCallbackUploader
import app.preferences.HomePageUpdateJobWorker
import app.repository.HomeTabCacheRepository
import app.home.presentation.TrackEvent
import app.codec.DefaultMediaCallbacks
import app.home.presentation.HomeTabProvider
import ui.loading.LoadingViewModel
import com.lcw.feature.precheckout.domain.model.home.BannerUiModel
import com.lcw.feature.precheckout.domain.model.home.HomePageItemUiModel
import com.lcw.feature.precheckout.domain.model.home.MenuUiModel
import com.lcw.feature.precheckout.domain.model.home.TemplateUiModel
import com.belrator.android.R
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds the state for one home tab: page content, pinned products and localized texts, plus
 * one-shot navigation events.
 */
class HomeTabViewModel @Inject constructor(
    private val logger: AnalyticsTracker,
    private val stateRepository: HomeTabCacheRepository,
    private val savedFlow: ViewModelLazy<*>,
    private val requestSigner: HomeTabEngine<*>,
    private val multiDelegate: PinCallbackUploader,
    homeTabProvider: HomeTabProvider,
    private val superAppPreferences: HomePageUpdateJobWorker,
    private val mediaCallbacks: DefaultMediaCallbacks,
    private val bottomNavigationStateManager: BottomNavigationStateManager,
    stringsHolder: HomeTabEngine<LocalizedStrings>,
    savedStateHandle: SavedStateHandle,
) : LoadingViewModel() {

    /**
     * Null when the argument is missing or of another type; it is passed unchanged to getHomePage.
     */
    private val homePageItem: HomePageItemUiModel? =
        savedStateHandle.get<Any>("__ARGS__") as? HomePageItemUiModel

    // Ids of pin events that were already sent to analytics
    private val videoEventTracker = ArrayList<String>()

    // ================================
    // UI EVENTS
    // ================================
    private val uiState = MutableSharedFlow<HomeTabEvent>(0, 1, BufferOverflow.DROP_OLDEST)
    /**
     * No replay and one buffer slot with DROP_OLDEST, so tryEmit never fails. A slow collector
     * sees only the newest pending event, and with no collector the event is dropped.
     */
    val uiFlow: SharedFlow<HomeTabEvent> = uiState.asSharedFlow()

    // ================================
    // STRINGS
    // ================================
    private val strings = MutableStateFlow(
        stringsHolder.value.run {
            HomeTabViewState(
                getString(R.string.addToCart),
                getString(R.string.selectSize),
                getString(R.string.seeAllProducts),
                getString(R.string.products),
                false,
            )
        }
    )

    /**
     * Eager sharing starts the strings refresh when the view model is created, not when the first
     * observer arrives.
     */
    val viewState = strings
        .onStart { stringsHolder.refresh() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, strings.value)

    // ================================
    // STATE BASE
    // ================================
    private val base = MutableStateFlow(
        HomeTabState(
            isRefreshing = false,
            isLoading = true,
            banners = BannerUiModel(
                TemplateUiModel(arrayListOf(), -1L, "", false)
            ),
            pinnedProducts = arrayListOf(),
            menu = MenuUiModel(),
        )
    )

    /**
     * Eager sharing runs onStart once, so loadHome runs once at creation and not again for each
     * collector.
     */
    val state = base
        .onStart { loadHome() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, base.value)

    private fun loadHome() {
        // The loaded page clears both isLoading and isRefreshing, which ends a refresh.
        loadContent(errorState = LoadingState.None) { stateRepository.getHomePage(homePageItem) }
            .onEach { page ->
                base.update { it.copy(isRefreshing = false, isLoading = false, banners = page) }
            }
            .launchIn(viewModelScope)
    }

    // ================================
    // MAIN ACTION HANDLER
    // ================================
    fun handleAction(action: HomeTabAction) {
        when (action) {

            is BarcodeClick -> {
                logger.logEvent(BarcodeBannerClickEvent(multiDelegate))
                uiState.tryEmit(OnBarcodeClick)
            }

            is ItemModelClick -> {
                val item = action.item

                when (action.itemType) {

                    ItemClickType.ShowAll -> {
                        val url = item.redirectUrl
                        val products = state.value.pinnedProducts
                        val addToCart = viewState.value.addToCardText
                        val selectSize = viewState.value.chooseSizeText

                        val scrollableList = mediaCallbacks.toScrollableProductCards(
                            products,
                            buttonText = addToCart,
                            sizeText = selectSize,
                        )

                        uiState.tryEmit(
                            ShowAllItems(
                                itemRedirectUrl = url,
                                products = copyList(scrollableList),
                                pageTitle = viewState.value.productsText,
                                buttonTitle = viewState.value.seeAllProductsText,
                            )
                        )
                    }

                    ItemClickType.Barcode -> {
                        // A barcode click on any other banner type produces nothing.
                        if (item.bannerType == "SEARCH_BARCODE_BANNER") {
                            logger.logEvent(BarcodeBannerClickEvent(multiDelegate))
                            uiState.tryEmit(OnBarcodeClick)
                        }
                    }

                    else -> when (item.bannerType) {

                        "INFO_BANNER" -> {}

                        "LANDING_PAGE_NATIVE" -> {
                            // A URL path ending in "/a/b/summer" gives viewKey "summer". A URL
                            // with no path segments emits nothing.
                            Uri.parse(item.redirectUrl)
                                .pathSegments
                                .lastOrNull()
                                ?.let { uiState.tryEmit(NavigateToLandingPage(viewKey = it)) }
                        }

                        "LANDING_PAGE_BANNER" -> uiState.tryEmit(OpenObleTia(item.redirectUrl))

                        else -> uiState.tryEmit(NavigateToDeeplink(Uri.parse(item.redirectUrl)))
                    }
                }
            }

            is MenuItemClick -> {
                uiState.tryEmit(NavigateToDeeplink(Uri.parse(action.item.redirectUrl)))
            }

            is PinEvent -> when (val event = action.event) {

                is PinScrolled -> {
                    // Logs each pin scroll value only once for the lifetime of this view model.
                    if (!videoEventTracker.contains(event.value)) {
                        videoEventTracker.add(event.value)
                        logger.logEvent(event)
                    }
                }

                is TrackEvent -> logger.logEvent(event)

                else -> {}
            }

            PageViewed -> logger.logEvent(HomePageViewEvent)

            Refresh -> {
                viewModelScope.launch {
                    // The spinner flag is set here; the page result from loadHome clears it.
                    base.update { it.copy(isRefreshing = true) }
                }
                // Starts another collection of the home page; its result replaces the banners in
                // the state.
                loadHome()
            }

            is PinClicked -> {
                val products = state.value.pinnedProducts
                if (products.isNotEmpty()) {
                    // Does nothing if no pinned product has the pin's product id.
                    val product = products.firstOrNull { it.id == action.pin.productId }
                    if (product != null) {
                        uiState.tryEmit(ShowPinProduct(product, action.x, action.y, action.imageView))
                    }
                }
            }

            is ComponentHasPin -> {
                // Fetches only while no pinned products are loaded, so the first component
                // reporting a pin sets the list for the whole tab.
                if (state.value.pinnedProducts.isEmpty()) {
                    val component = action.component
                    loadContent(errorState = LoadingState.None) { stateRepository.getPinnedProducts(component) }
                        .onEach { pinned ->
                            base.update { it.copy(pinnedProducts = pinned) }
                        }
                        .launchIn(viewModelScope)
                }
            }

            ShowBottomNavigation -> {
                uiState.tryEmit(BottomNavigationShown)
                // Besides emitting the event, updates the shared manager, so other screens see the
                // same visibility.
                bottomNavigationStateManager.setState(BottomNavigationState.SHOW)
            }

            HideBottomNavigation -> {
                uiState.tryEmit(BottomNavigationHidden)
                bottomNavigationStateManager.setState(BottomNavigationState.HIDE)
            }

            is LoadComponentProducts -> {
                val component = action.component
                // Fills the component's own list in place and fetches only when that list is
                // empty. The tab state is not updated, so state collectors are not notified.
                if (component.products.isEmpty()) {
                    val url = component.productUrl
                    val count = component.productCount
                    loadContent(errorState = LoadingState.None) {
                        stateRepository.getComponentProducts(count, url)
                    }
                        .onEach { products -> component.products.addAll(products) }
                        .launchIn(viewModelScope)
                }
            }
        }
    }
}
