/*
 * Holds the home tab's state and turns its user actions into analytics events, repository loads
 * and one-shot navigation events. Building it starts the home page load at once, because state is
 * shared eagerly and its onStart calls loadHome. Results of the home page load, the pinned-product
 * load and the component product loads are all written into the single base flow through update,
 * so each one copies the latest state instead of overwriting the others. handleAction is the only
 * entry point for actions: it logs through the tracker, emits events on uiState for the fragment
 * to collect through uiFlow, and sets the bottom navigation manager's state. Button and title
 * texts come from viewState and are read when each event is built.
 */
package app.home.presentation

import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.splash.BottomNavigationState
import app.splash.BottomNavigationStateManager
import app.home.analytics.BarcodeBannerClickEvent
import app.home.analytics.HomePageViewEvent
import app.home.analytics.PinScrolled
import app.home.ui.ItemType
import app.locale.LocalizedStrings
import app.repository.HomeTabCacheRepository
import loading.LoadingType
import util.onSuccess
import ui.loading.LoadingViewModel
import com.lcw.feature.precheckout.domain.model.home.BannerUiModel
import com.lcw.feature.precheckout.domain.model.home.HomePageItemUiModel
import com.lcw.feature.precheckout.domain.model.home.MenuUiModel
import com.lcw.feature.precheckout.domain.model.home.PinProductUiModel
import com.lcw.feature.precheckout.domain.model.home.TemplateUiModel
import com.belrator.android.R
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HomeTabViewModel @Inject constructor(
    private val logger: AnalyticsTracker,
    private val stateRepository: HomeTabCacheRepository,
    private val bottomNavigationStateManager: BottomNavigationStateManager,
    stringsHolder: LocalizedStrings,
    savedStateHandle: SavedStateHandle,
) : LoadingViewModel() {

    /**
     * Null when the saved state has no "__ARGS__" entry or holds another type; it is passed
     * unchanged to every home page load.
     */
    val homePageItem: HomePageItemUiModel? =
        savedStateHandle.get<Any>("__ARGS__") as? HomePageItemUiModel

    /** The tab's repository, as the merged page load (app.home.ActionDispatcher kind 18) reads it. */
    val homeRepository: HomeTabCacheRepository get() = stateRepository

    /** The same repository, as the merged component load (app.ui.adapter.DeferredTask kind 15) reads it. */
    val pageRepository: HomeTabCacheRepository get() = stateRepository

    // Ids of pin events that were already sent to analytics
    private val videoEventTracker = ArrayList<String>()

    // The pinned-product request in flight, if any
    private var pinnedProductsJob: Job? = null

    // ================================
    // UI EVENTS
    // ================================
    @JvmField val uiState = MutableSharedFlow<HomeTabEvent>(0, 1, BufferOverflow.DROP_OLDEST)
    /**
     * With no replay and a one-slot buffer that drops the oldest, tryEmit never fails. An event
     * emitted while nothing collects is lost, and one emitted before the collector has taken the
     * previous one replaces it.
     */
    val uiFlow: SharedFlow<HomeTabEvent> = uiState.asSharedFlow()

    // ================================
    // STRINGS
    // ================================
    private val strings = MutableStateFlow(
        stringsHolder.run {
            // The texts are read once, when the view model is built; nothing in this class writes
            // to strings afterwards, so viewState keeps these values.
            HomeTabViewState(
                false,
                getString(R.string.addToCart),
                getString(R.string.selectSize),
                getString(R.string.seeAllProducts),
                getString(R.string.products),
            )
        }
    )

    /** The tab's texts, read once from the localized strings (which load them when they are created). */
    val viewState = strings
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
     * Shared eagerly, so onStart runs loadHome as soon as the view model is built, without waiting
     * for a collector. base must be declared above this line, because property initialisers run in
     * order.
     */
    val state = base
        .onStart { loadHome() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, base.value)

    /**
     * Each call starts a new load in viewModelScope without cancelling one already running, and
     * every load that succeeds writes its banners into base and clears both flags. onCompletion
     * runs however the flow ends, including on failure or cancellation, so a failed load also
     * clears the refresh spinner.
     */
    fun loadHome() {
        loadContent(LoadingType.None) { stateRepository.getHomePage(homePageItem) }
            .onSuccess { page: BannerUiModel ->
                base.update { it.copy(isRefreshing = false, isLoading = false, banners = page) }
            }
            .onCompletion { base.update { it.copy(isRefreshing = false) } }
            .launchIn(viewModelScope)
    }

    // ================================
    // MAIN ACTION HANDLER
    // ================================
    fun handleAction(action: HomeTabAction) {
        when (action) {

            is BarcodeClick -> {
                logger.logEvent(BarcodeBannerClickEvent)
                uiState.tryEmit(OnBarcodeClick)
            }

            is ItemModelClick -> {
                val item = action.itemModel

                when (action.itemType) {

                    // Builds the "see all" list from the pinned products already in state; if none
                    // have loaded yet, the list is empty but the event is still sent.
                    ItemType.ShowCaseSeeAll -> {
                        val url = item.redirectUrl
                        val products = state.value.pinnedProducts
                        val addToCart = viewState.value.addToCardText
                        val selectSize = viewState.value.chooseSizeText

                        val scrollableList = toScrollableProductCards(
                            products,
                            buttonText = addToCart,
                            sizeText = selectSize,
                        )

                        uiState.tryEmit(
                            ShowAllItems(
                                itemRedirectUrl = url,
                                products = ArrayList(scrollableList),
                                pageTitle = viewState.value.productsText,
                                buttonTitle = viewState.value.seeAllProductsText,
                            )
                        )
                    }

                    ItemType.QuickSearchItem -> {
                        // Other quick-search items do nothing here; only the barcode banner logs
                        // and emits, exactly as BarcodeClick does.
                        if (item.bannerType == "SEARCH_BARCODE_BANNER") {
                            logger.logEvent(BarcodeBannerClickEvent)
                            uiState.tryEmit(OnBarcodeClick)
                        }
                    }

                    else -> when (item.bannerType) {

                        "INFO_BANNER" -> {}

                        "LANDING_PAGE_NATIVE" -> {
                            // The view key is the last path segment of the redirect address, so
                            // one ending in /landing/summer gives the key summer; an address with
                            // no path emits nothing.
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

            // A video's button opens its redirect address, as a landing page's button does.
            is ButtonClick -> uiState.tryEmit(NavigateToDeeplink(Uri.parse(action.button.redirectURL)))

            is TrackEvent -> when (val event = action.event) {

                is PinScrolled -> {
                    // Each pin event value is logged once for the view model's life: a second
                    // PinScrolled with the same value is dropped, and nothing in this class clears
                    // the list of seen values.
                    if (!videoEventTracker.contains(event.value)) {
                        videoEventTracker.add(event.value)
                        logger.logEvent(event)
                    }
                }

                else -> logger.logEvent(event)
            }

            PageViewed -> logger.logEvent(HomePageViewEvent)

            Refresh -> {
                viewModelScope.launch {
                    // The spinner flag is set here; loadHome clears it when its load ends, loaded or not.
                    base.update { it.copy(isRefreshing = true) }
                }
                loadHome()
            }

            is ItemPinClick -> {
                val products = state.value.pinnedProducts
                if (products.isNotEmpty()) {
                    // The product is matched by optionId, so a pin whose option is not among the
                    // loaded pinned products emits nothing.
                    val product = products.firstOrNull { it.optionId == action.itemPinUiModel.optionId }
                    if (product != null) {
                        uiState.tryEmit(PinClicked(product, action.percentX, action.percentY, action.view))
                    }
                }
            }

            is ComponentHasPin -> {
                // Fetches only while no pinned products are held and no fetch is running, so
                // repeated ComponentHasPin actions from the list start a single request. If that
                // request returns an empty list, the next ComponentHasPin fetches again.
                if (state.value.pinnedProducts.isEmpty() && pinnedProductsJob?.isActive != true) {
                    val ids = action.ids
                    pinnedProductsJob = loadContent(LoadingType.None) { stateRepository.getPinnedProducts(ids) }
                        .onSuccess { pinned: ArrayList<PinProductUiModel> ->
                            base.update { it.copy(pinnedProducts = pinned) }
                        }
                        .launchIn(viewModelScope)
                }
            }

            ShowBottomNavigation -> {
                // The event goes to the fragment, and the state to the shared bottom navigation
                // manager; the fragment sends this action from both onStart and onPause.
                uiState.tryEmit(BottomNavigationShown)
                bottomNavigationStateManager.setState(BottomNavigationState.SHOW)
            }

            HideBottomNavigation -> {
                uiState.tryEmit(BottomNavigationHidden)
                bottomNavigationStateManager.setState(BottomNavigationState.HIDE)
            }

            is LoadComponentProducts -> {
                val component = action.component
                // Fetches only while the component has no products; they come in a copy of it in
                // the tab state, which the list takes as a products change (PAYLOAD_PRODUCTS_CHANGED).
                if (component.products.isEmpty()) {
                    val url = component.personalizationTag
                    val count = component.personalizationMaxItemSize
                    // No job is kept for these loads, so they are cancelled only together with
                    // viewModelScope.
                    loadContent(LoadingType.None) {
                        stateRepository.getComponentProducts(count, url)
                    }
                        .onSuccess { products: List<Parcelable> ->
                            base.update { tab ->
                                val components = tab.banners.template.components.mapTo(ArrayList()) { if (it === component) it.copy(products = ArrayList(products)) else it }
                                // The component is found by identity, so if a refresh has replaced
                                // the template's components in the meantime, none matches and the
                                // loaded products are dropped; every other component keeps its own
                                // object.
                                tab.copy(banners = BannerUiModel(tab.banners.template.copy(components = components)))
                            }
                        }
                        .launchIn(viewModelScope)
                }
            }
        }
    }

    /** The pinned products as the product cards of the "see all" list, with the tab's button and size texts. */
    private fun toScrollableProductCards(products: List<PinProductUiModel>, buttonText: String, sizeText: String) =
        products.map {
            // The image is the default picture's medium image, otherwise the first picture's, and
            // an empty string when there are no pictures.
            ScrollableProductCardUiModel(
                optionId = it.optionId,
                brand = it.brand,
                description = it.modelTitle,
                color = it.color,
                reviewCount = it.searchOptionSummary.totalCommentCount,
                ratingValue = it.searchOptionSummary.avgScore.toFloat(),
                imageUrl = (it.pictures.firstOrNull { picture -> picture.isDefault } ?: it.pictures.firstOrNull())?.mediumImage.orEmpty(),
                discountedPrice = it.discountInfo.discountedPrice,
                price = it.price,
                sizeText = sizeText,
                buttonText = buttonText,
                supplierId = it.supplierId,
                optionRef = it.optionRef.toLong(),
                productEventInfo = it.productEventInfo,
            )
        }
}
