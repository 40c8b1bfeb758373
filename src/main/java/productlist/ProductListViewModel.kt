/*
 * Runs a product listing screen. At construction it reads the listing's start data from the shared
 * temporary store and the navigation route, and builds a single mutable UI state. It loads
 * products through the product state store the first time uiState is collected. Screen input
 * enters through onAction, which updates that state, posts analytics events, writes hand-off
 * values into the temporary store, and queues one-off navigation events on a channel the screen
 * collects. A load's answer is turned into an action by the state store's toUiAction and fed back
 * into onAction, so loaded data is applied in the ProductListLoaded branch.
 */
package productlist

import product.sheet.OpenProductDetailAction
import coroutines.CoroutineSupport
import kotlin.coroutines.Continuation
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.c1_2
import androidx.lifecycle.viewModelScope
import analytics.events2.BarcodeClickEvent
import analytics.events2.FilterSortClickEvent
import analytics.event4.FirebaseEvent
import analytics.events2.SelectedFiltersEvent
import analytics.events2.ViewProductListEvent
import app.splash.BottomNavigationState
import app.splash.BottomNavigationStateManager
import locale.LocaleHelper
import country.CountryHelper
import appconfig.AppConfigStore
import auth.AuthManager
import barcode.BarcodeData
import base.BaseViewModel
import com.lcw.feature.component.selection.model.SelectionListUiModel
import com.lcw.feature.precheckout.domain.model.LcwComponentItem
import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel
import com.lcw.feature.precheckout.domain.model.productlist.GetBrandSupplierIdArgsModel
import com.lcw.feature.precheckout.domain.model.productlist.ProductListRequest
import com.lcw.feature.product.domain.model.product.FilterExpandableUiModel
import com.lcw.feature.product.domain.model.product.FilterItemUiModel
import com.lcw.feature.product.domain.model.product.FilterUiModel
import com.lcw.feature.product.domain.model.product.QuickFilterUiModel
import com.lcw.feature.product.domain.model.product.SupplierInfoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.AddToBasketUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.feature.user.domain.auth.model.beltatia.PersonalFilterUiModel
import com.lcw.feature.user.domain.auth.model.beltatia.ProductGroupGenderIdUiModel
import com.lcw.feature.user.domain.auth.model.beltatia.UserFilterUiModel
import com.lcw.navigation.ScreenDestination
import com.belrator.android.R
import config.ConfigManager
import analytics.AnalyticsTracker as EventBus
import app.favorite.FavoriteManager
import app.filter2.FilterListProcessor as SelectionChecker
import app.codec2.formatCount
import helper.ProductListHelper
import java.util.Locale
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import loading.LoadingType
import app.navigation2.Navigator
import navigator.Router
import productstate.ProductStateStore
import app.productlist.coroutine.BrandSupplierIdMode as ProductListType
import repository.ProductRepository
import app.locale.LocalizedStrings as StringResourceManager
import extensions.onError
import extensions.onSuccess
import androidx.navigation.toRoute
import session.UserSession
import app.locale.LanguageSettings
import media.snapshot.SnapshotUtils
import app.checkoutstate.CheckoutSavedState as TemporaryStore

/**
 * Has two SelectionChecker instances with different roles: selectionChecker tells whether the
 * expandable filters hold a selection, which adds one to the filter count. priceSelectionChecker
 * resets the price range when filters are cleared.
 */
class ProductListViewModel(
    savedStateHandle: SavedStateHandle,
    val favoriteManager: FavoriteManager,
    private val productStateStore: ProductStateStore,
    private val stringResourceManager: StringResourceManager,
    val productRepository: ProductRepository,
    private val navigator: Navigator,
    private val router: Router,
    private val eventTracker: c1_2,
    private val bottomNavigationStateManager: BottomNavigationStateManager,
    private val appConfigStore: AppConfigStore,
    private val userSession: UserSession,
    private val tempStore: TemporaryStore,
    private val barcodeData: BarcodeData,
    private val configManager: ConfigManager,
    val eventBus: EventBus,
    private val productListHelper: ProductListHelper,
    val localeHelper: LocaleHelper,
    val countryHelper: CountryHelper,
    val authManager: AuthManager,
    val tag: String,
    private val selectionChecker: SelectionChecker,
    private val priceSelectionChecker: SelectionChecker,
) : BaseViewModel() {

    /** The screen's name for [tempStore], which it releases when its view goes. */
    val viewResources: TemporaryStore get() = tempStore

    /**
     * Set to false just before the first loadProducts call in uiState's onStart, so that automatic
     * first load runs only once for this view model.
     */
    private var isInitialLoad = true

    /**
     * toRoute throws if the saved route is not a ProductList destination.
     */
    val screenArgs: ScreenDestination.ProductList =
        savedStateHandle.toRoute(ScreenDestination.ProductList::class)

    /**
     * Is an empty LcwComponentItem when nothing is stored. Its categoryId, menuType, queryString
     * and other fields feed every product request and the filter hand-off. onAction writes it back
     * under "subMenu" before a detail page opens and under "Submenu" before the filter sheet
     * opens.
     */
    private val subMenuItem =
        (tempStore.data["Submenu"] as LcwComponentItem?) ?: LcwComponentItem()

    /**
     * The products handed over with the screen, which are shown until the first load answers. It
     * is an empty list when none were stored.
     */
    @Suppress("UNCHECKED_CAST")
    private val products =
        (tempStore.data["Products"] as ArrayList<Any>?) ?: arrayListOf()

    /**
     * Is null unless the listing was opened for a brand or supplier. When present, its
     * productListType decides the list type and whether the title reads seller or brand.
     */
    val brandSupplierArgs =
        tempStore.data["getBrandsSupplierIdArgsModel"] as GetBrandSupplierIdArgsModel?

    private val pelriRoProfile =
        tempStore.data["DS_PROFILE"] as ProfileUiModel?

    private val filterValue = screenArgs.filterValue ?: ""

    /**
     * Is passed on to the filter sheet under "universalLink". It is empty when the route has none.
     */
    private val universalLinkUri = screenArgs.universalLinkUri ?: ""

    /**
     * A missing or non-numeric route value becomes 0. For example, "12a" gives 0 and "12" gives
     * 12.
     */
    private val queryStringTreeId = screenArgs.queryStringTreeId?.toLongOrNull() ?: 0L

    /**
     * The fallback uses -1 ids and empty texts when no saved filter was handed over. Its
     * result.deviceTypeId is the filter request's refCatalogId whenever the submenu's own
     * refCatalogId is 0.
     */
    private val savedFilters = (tempStore.data["SAVED_FILTERS"] as UserFilterUiModel?)
        ?: UserFilterUiModel(
            filterName = "",
            personalFilter = PersonalFilterUiModel(
                categoryId = -1L,
                createDate = "",
                filters = emptyList(),
                imageUrl = "",
                isOutlet = false,
                personalFilterName = "",
                productGroupGenderId = ProductGroupGenderIdUiModel(
                    genderId = -1L,
                    productGroupGenderId = -1L,
                    productGroupId = -1L
                ),
                searchText = "",
                treeId = -1L,
                urlPath = "",
            )
        )

    /**
     * Builds the first UI state from the hand-off values in tempStore. Each value falls back to an
     * empty list or 0 when its key is missing.
     */
    @Suppress("UNCHECKED_CAST")
    override val state = run {
        val filterOptions =
            (tempStore.data["FilterOptions"] as ArrayList<FilterUiModel>?) ?: arrayListOf()
        val expandableFilterOptions =
            (tempStore.data["FILTER_EXPANDABLE_OPTIONS"] as ArrayList<Any>?) ?: arrayListOf()
        val quickFilters =
            (tempStore.data["QuickFilters"] as ArrayList<QuickFilterUiModel>?) ?: arrayListOf()
        val sortingOptions =
            (tempStore.data["SortingOptions"] as ArrayList<Any>?) ?: arrayListOf()
        // Starts as 0 when no count was handed over. ProductListLoaded later replaces it and sets
        // isEmptyList from it.
        val productCount = (tempStore.data["ProductCount"] as Int?) ?: 0
        val isLoading = getSearchText() == ""
        val isCategoryPage = getSearchText() == ""
        // Deep link wins, then the brand/supplier argument, then the digital stylist profile
        val productListType = if (screenArgs.isDeepLink ?: false) {
            // A route whose isDeepLink is null counts as not a deep link. With no brand arguments
            // and no profile, search text "shoes" gives SEARCH, while empty search text gives
            // CATEGORY.
            ProductListType.DEEPLINK
        } else {
            brandSupplierArgs?.productListType ?: when {
                pelriRoProfile != null -> ProductListType.LCWA
                getSearchText() == "" -> ProductListType.CATEGORY
                else -> ProductListType.SEARCH
            }
        }
        // The page starts at 1 and lastKey at 0. Prices are -1, which is also the value
        // OnClearFiltersClick restores when filters are cleared. No filter or sort is selected
        // yet, and the list shows in the DOUBLE view.
        MutableStateFlow(
            ProductListUiState(
                isLoading = isLoading,
                isCategoryPage = isCategoryPage,
                page = 1,
                productCount = productCount,
                lastKey = 0L,
                isPreFiltered = false,
                productListType = productListType,
                sortSelection = SelectionListUiModel(),
                sortingOptions = ProductRepository.mapSortingOptions(sortingOptions),
                selectedFilters = ArrayList(),
                filterOptions = filterOptions,
                expandableFilterOptions = expandableFilterOptions,
                products = products,
                minPrice = -1,
                maxPrice = -1,
                priceRangeTitle = "",
                quickFilters = quickFilters,
                appliedFilters = emptyList(),
                viewType = ProductListViewType.DOUBLE,
                productCountText = "",
                filterCountText = "",
                sortByTitle = stringResourceManager.getString(R.string.sortBy),
                isEmptyList = false,
                deeplinkReqType = null,
                deeplinkEventData = null,
                message = null,
                title = "",
                supplierInfo = SupplierInfoUiModel(),
                showSupplierInfo = false,
                campaignId = screenArgs.campaignId?.toLongOrNull() ?: -1L,
                userSelectedMinPrice = -1,
                userSelectedMaxPrice = -1,
                selectedQuickFilterId = "",
            )
        )
    }

    /**
     * SharingStarted.Lazily starts the upstream on the first subscriber and keeps it running for
     * the life of viewModelScope. onStart therefore fires when the screen first collects, which
     * starts the first load. Until then, collectors see the state as built at construction.
     */
    val uiState: StateFlow<ProductListUiState> =
        state.onStart {
            if (isInitialLoad) {
                isInitialLoad = false
                loadProducts(false)
            }
        }.stateIn(viewModelScope, SharingStarted.Lazily, state.value)

    /**
     * An unlimited channel, so trySend always succeeds. An event sent with no collector of
     * actionsFlow is queued, not dropped, and receiveAsFlow hands each event to one collector only.
     */
    private val actionChannel = Channel<ProductListEvent>(Channel.UNLIMITED)

    val actionsFlow = actionChannel.receiveAsFlow()

    /** The same events under the name the screen collects them by. */
    val effects get() = actionsFlow

    /** The event clock the screen stamps its view events with. */
    val snapshotUtils get() = SnapshotUtils

    /**
     * Is built once from the route, the brand arguments, the search text and the submenu. Its
     * title is the only menu name of a deep-linked list, and it also serves as pageName and the
     * listing's title.
     */
    private val headerState = MutableStateFlow(
        userSession.getHeaderState(
            screenArgs.isDeepLink ?: false,
            brandSupplierArgs,
            getSearchText(),
            subMenuItem,
            ""
        )
    )

    /**
     * Shares headerState from the first subscriber on and starts from its value at construction.
     */
    val headerUiState: StateFlow<ProductListHeaderState> =
        headerState.stateIn(viewModelScope, SharingStarted.Lazily, headerState.value)

    /** The route's values the list's older product request (ActionDispatcher kind 1) reads. */
    data class ListDestination(val searchTag: String?, val campaignId: Long?, val tag: String?)

    /** The list's search session, whose key that request carries (none is opened yet: empty). */
    data class ListSession(val sessionKey: String)

    /**
     * Is typed as a read-only StateFlow, so this view model offers no way to change its empty key.
     */
    val sessionState: StateFlow<ListSession> = MutableStateFlow(ListSession(""))

    // The view model's values under the names that request reads them by: the deep link's search
    // tag and campaign, the deep link's filter query, the saved filter, the submenu, the state, the
    // stylist profile, the product loads, and the category and title of the page.
    val productListDestination: ListDestination
        get() = ListDestination(state.value.deeplinkEventData, screenArgs.campaignId?.toLongOrNull(), tag)
    val filterQuery: String get() = filterValue
    val userFilter: UserFilterUiModel get() = savedFilters
    val componentItem: LcwComponentItem get() = subMenuItem
    val mutableUiState: MutableStateFlow<ProductListUiState> get() = state
    val profile: ProfileUiModel? get() = pelriRoProfile
    val productListRepository: ProductStateStore get() = productStateStore
    /**
     * Is empty when the route has no categoryId.
     */
    val pageId: String get() = screenArgs.categoryId.orEmpty()
    val pageName: String get() = headerState.value.title

    /**
     * The listing's texts and content descriptions in the app's language (the header, the filter
     * bar, the empty result, the brand row and the product boxes' texts), built once from the
     * route and the header.
     */
    @JvmField
    val listingState = ListingState(
        ListingViewState(
            locale = (localeHelper as? LanguageSettings)?.getLocale() ?: Locale.ENGLISH,
            isDeeplink = screenArgs.isDeepLink ?: false,
            searchText = getSearchText(),
            submenu = subMenuItem,
            title = headerState.value.title,
            supplierBrandTitle = stringResourceManager.getString(
                if (brandSupplierArgs?.productListType == ProductListType.SUPPLIER) R.string.seller else R.string.brand
            ),
            filterText = stringResourceManager.getString(R.string.filterAndSort),
            productTitle = stringResourceManager.getString(R.string.products),
            searchTitle = stringResourceManager.getString(R.string.searchResults),
            apply = stringResourceManager.getString(R.string.apply),
            edit = stringResourceManager.getString(R.string.edit),
            saveFilterPopupTitle = stringResourceManager.getString(R.string.saveFilter),
            saveFilterPopupDescription = stringResourceManager.getString(R.string.saveFilterDescription),
            okay = stringResourceManager.getString(R.string.okay),
            editFilterClickableText = stringResourceManager.getString(R.string.editFilter),
            editFilterPopupTitle = stringResourceManager.getString(R.string.editFilter),
            editFilterPopupDescription = stringResourceManager.getString(R.string.editFilterPopText),
            deleteSavedFilterPopupDescription = stringResourceManager.getString(R.string.deleteSavedFilter),
            giveUp = stringResourceManager.getString(R.string.giveUp),
            deleteText = stringResourceManager.getString(R.string.delete),
            continueText = stringResourceManager.getString(R.string.continueText),
            noProductText = stringResourceManager.getString(R.string.sorryNoProductFound),
            continueShoppingText = stringResourceManager.getString(R.string.continueShopping),
            listAdapterStrings = listOf(
                R.string.quickLook, R.string.getCombine, R.string.plusFormat,
                R.string.accessibilityFavoriteSelected, R.string.accessibilityFavoriteNotSelected,
            ).associateWith { stringResourceManager.getString(it) },
            brandName = brandSupplierArgs?.brandName,
            brandFirstChar = brandSupplierArgs?.brandName?.take(1),
            seeAll = stringResourceManager.getString(R.string.seeAllProducts),
            slash = stringResourceManager.getString(R.string.slash),
            backContentDescription = stringResourceManager.getString(R.string.accessibilityBack),
            searchContentDescription = stringResourceManager.getString(R.string.accessibilitySearch),
            singleListingButtonContentDescription = stringResourceManager.getString(R.string.accessibilitySingleListing),
            dualListingButtonContentDescription = stringResourceManager.getString(R.string.accessibilityDualListing),
            galleryListingButtonContentDescription = stringResourceManager.getString(R.string.accessibilityGalleryListing),
            goToTopContentDescription = stringResourceManager.getString(R.string.accessibilityGoToTop),
            seeAllContentDescription = stringResourceManager.getString(R.string.seeAllProducts),
            quickFilterContentDescription = stringResourceManager.getString(R.string.accessibilityQuickFilter),
        )
    )

    /**
     * Suspends in awaitRequest, then stores a successful basket under KEY_QUICK_LOOK_BASKET, where
     * OnAddToBasketClick reads it. If the add-to-basket click comes before this succeeds, that
     * branch falls back to a default AddToBasketUiModel.
     */
    private suspend fun addToBasket(productId: Long, optionId: Long, size: String) {
        val basketFlow = awaitRequest { productRepository.addToBasket(productId, optionId, size) }
        basketFlow.onSuccess { basket ->
            tempStore.data["KEY_QUICK_LOOK_BASKET"] = basket
        }.launchIn(viewModelScope)
    }

    /**
     * Joins the filter names with a comma and space. For example, ["Red", "M"] is sent as "Red,
     * M".
     */
    private fun sendSelectedFilters(eventName: String, filters: ArrayList<String>) {
        eventBus.post(SelectedFiltersEvent(eventName, filters.joinToString(", ")))
    }

    /**
     * Joins the menu path for analytics and the filter sheet. For example, ["Women", "Dresses"]
     * gives "Women > Dresses", and a deep link gives just the header title.
     */
    private fun getFilterCategoryName(): String = getMenuNames().joinToString(" > ")

    /**
     * The request reads page, filters, sort and prices from state.value at call time, so callers
     * update state before calling this. On success, toUiAction turns the response into an action
     * that re-enters onAction. On error, only isLoading is cleared and the products already shown
     * stay.
     */
    fun loadProducts(clearFilters: Boolean) {
        state.update { it.copy(isLoading = true) }
        request(LoadingType.None) { productStateStore.getProducts(state.value, subMenuItem.categoryId, getSearchText()) }
            .onSuccess { response -> onAction(productStateStore.toUiAction(response, clearFilters)) }
            .onError { state.update { current -> current.copy(isLoading = false) } }
            .launchIn(viewModelScope)
    }

    /**
     * A deep link has no menu path, so the header title stands in for it. Otherwise the route's
     * names are copied into a new list, which is empty when the route has none.
     */
    fun getMenuNames(): ArrayList<String> {
        val args = screenArgs
        if (args.isDeepLink ?: false) {
            return arrayListOf(headerState.value.title)
        }
        return ArrayList(args.menuNames ?: emptyList())
    }

    /**
     * Empty when the route has none. An empty text marks a category page and a non-empty one a
     * search, both here and in the initial list type.
     */
    fun getSearchText(): String {
        return screenArgs.searchText ?: ""
    }

    /** onAction under the names the screen, its list callbacks and its scroll listener call it by. */
    fun handleAction(action: ListState) = onAction(action)

    fun onEvent(action: ListState) = onAction(action)

    /**
     * The single entry for screen input. Each branch updates state, posts analytics, stores
     * hand-off values in tempStore, or queues a navigation event. Branches that change filters,
     * sort or quick filters reset the page to 1 and reload, while view type changes only update
     * state.
     */
    fun onAction(uiAction: ProductListUiAction) {
        when (uiAction) {
            is OnProductClick -> {
                val product = uiAction.product
                // The analytics event is sent only for products that carry event info. The submenu
                // is stored before the event is queued, so it is in tempStore when the detail page
                // reads it.
                product.eventInfo?.let { eventInfo ->
                    eventBus.post(ViewProductListEvent(eventInfo, null))
                }
                tempStore.data["subMenu"] = subMenuItem
                actionChannel.trySend(FilterFragmentFlow(product.productId, product.optionId))
            }

            // A listed product opened from a product sheet: its detail page, as for a tap in the list.
            is OpenProductDetailAction -> {
                // Goes to the same detail event as a tap, using the sheet item's modelId and
                // optionId, with no analytics event.
                tempStore.data["subMenu"] = subMenuItem
                actionChannel.trySend(FilterFragmentFlow(uiAction.item.modelId, uiAction.item.optionId))
            }

            is OnProductLongClick -> {
                // Same as a tap, including the analytics event and the stored submenu, but the
                // long press queues FilterSortDesignFlow instead.
                val product = uiAction.product
                product.eventInfo?.let { eventInfo ->
                    eventBus.post(ViewProductListEvent(eventInfo, null))
                }
                tempStore.data["subMenu"] = subMenuItem
                actionChannel.trySend(FilterSortDesignFlow(product.productId, product.optionId))
            }

            is OnFavoriteClick -> {
                val product = uiAction.product
                val position = uiAction.position
                // Toggles the favorite through a request. On success, onFavoriteChanged gets the
                // product. On failure, onFavoriteFailed gets both the product and its list
                // position.
                request(LoadingType.None) { favoriteManager.toggleFavorite(product) }
                    .onSuccess { favoriteManager.onFavoriteChanged(product) }
                    .onError { favoriteManager.onFavoriteFailed(product, position) }
                    .launchIn(viewModelScope)
            }

            OnFilterClick -> {
                // Both analytics values come from the first listed product's event info and are
                // null when the list is empty.
                val itemListId =
                    (state.value.products.firstOrNull() as ProductBoxUiModel?)?.eventInfo?.itemListId
                val itemListName =
                    (state.value.products.firstOrNull() as ProductBoxUiModel?)?.eventInfo?.itemListName
                eventBus.post(FilterSortClickEvent(itemListId, itemListName, getFilterCategoryName()))
                // The request the filter sheet works from, built from the current filters, sort,
                // price range, lastKey, campaign and submenu fields. dsProfileId is null without a
                // profile.
                val reqBody = ProductListRequest(
                    menuId = subMenuItem.categoryId,
                    lastKey = state.value.lastKey,
                    filters = state.value.selectedFilters,
                    isPreFiltered = state.value.isPreFiltered,
                    isRecommended = false,
                    isFacetResultPage = false,
                    isFacetRequest = false,
                    menuType = subMenuItem.menuType,
                    // The filter screen's answer comes back as the list from its first page (ListingResultHandler).
                    page = 1,
                    isQuicklinkFilter = subMenuItem.isQuicklinkFilter,
                    pageSize = 1L,
                    queryString = subMenuItem.queryString,
                    refCatalogId = if (subMenuItem.refCatalogId != 0L) subMenuItem.refCatalogId else savedFilters.result.deviceTypeId,
                    // A search's list sends its search text, as its own loads do.
                    searchTerm = if (subMenuItem.searchTerm.isEmpty()) getSearchText() else subMenuItem.searchTerm,
                    sortText = state.value.sortSelection.enabledText,
                    sortId = subMenuItem.sortId,
                    storeId = subMenuItem.storeId,
                    name = headerState.value.name,
                    minPrice = state.value.minPrice,
                    maxPrice = state.value.maxPrice,
                    dsProfileId = pelriRoProfile?.profileId,
                    campaignId = state.value.campaignId,
                )
                // A new list holding the same filter items, so adding or removing entries in one
                // list does not change the other.
                val items = ArrayList(state.value.filterOptions)
                // "FilterOptions", "ProductCount", "Submenu" and "FILTER_EXPANDABLE_OPTIONS" are
                // the same keys this view model reads at construction. A listing built from this
                // store therefore starts from these values.
                with(tempStore.data) {
                    put("FilterOptions", items)
                    put("ProductCount", state.value.productCount)
                    put("ProductListRequest", reqBody)
                    put("PRICE_RANGE_TITLE", state.value.priceRangeTitle)
                    put("PRODUCT_LIST_TYPE", state.value.productListType)
                    put("deeplinkReqType", state.value.deeplinkReqType)
                    put("deeplinkEventData", state.value.deeplinkEventData)
                    put("universalLink", universalLinkUri)
                    put("queryTreeId", queryStringTreeId)
                    put("Submenu", subMenuItem)
                    put("strategySpecifyEnum", brandSupplierArgs?.strategySpecifyEnum)
                    put("strategySpecifyId", brandSupplierArgs?.strategySpecifyId)
                    put("FILTER_EXPANDABLE_OPTIONS", state.value.expandableFilterOptions)
                    put("userSelectedMinPrice", state.value.userSelectedMinPrice)
                    put("userSelectedMaxPrice", state.value.userSelectedMaxPrice)
                    put("filterCategoryNames", getFilterCategoryName())
                }

                // Queued only after every hand-off value is written, so the sheet finds them all
                // in tempStore when it opens.
                actionChannel.trySend(MovePopularTypeBottomSheet)
            }

            OnClearFiltersClick -> {
                // Does nothing when neither a filter nor a sort is set, so there is no reload.
                // Otherwise filters, sort, price range and products are cleared, and the
                // expandable price range is reset with -1.0f bounds.
                if (state.value.selectedFilters.isNotEmpty() || state.value.sortSelection.enabledText.isNotEmpty()) {
                    state.update {
                        it.copy(
                            page = 1,
                            sortSelection = SelectionListUiModel(),
                            selectedFilters = ArrayList(),
                            expandableFilterOptions = priceSelectionChecker.resetPriceRange(
                                state.value.expandableFilterOptions, -1.0f, -1.0f
                            ),
                            products = ArrayList(),
                            minPrice = -1,
                            maxPrice = -1,
                            priceRangeTitle = "",
                            appliedFilters = emptyList(),
                            filterCountText = "",
                        )
                    }

                    // Passes true so toUiAction is told the filters were cleared.
                    loadProducts(true)
                }
            }

            is ProductListLoaded -> {
                // Formats the count with Locale.US, whatever the app's language.
                val formattedCount = formatCount(uiAction.productCount, Locale.US)
                // Counts each applied filter, plus one when the expandable filters hold a
                // selection. For example, two applied filters and a chosen price range give 3.
                val filterCount = uiAction.appliedFilters.size +
                        if (selectionChecker.hasSelectedFilter(uiAction.expandableFilterOptions)) 1 else 0
                state.update { model ->
                    val productCountText = stringResourceManager.getFormattedString(
                        R.string.productCountFormat, formattedCount
                    )
                    // A count of 0 gives an empty text. Any other count is put into the
                    // wordInParentheses format as a string.
                    val filterIconCountText = if (filterCount == 0) "" else stringResourceManager.getFormattedString(
                        R.string.wordInParentheses, filterCount.toString()
                    )
                    // Replaces the list wholesale with the loaded data but keeps the deep link
                    // fields already in state. The view type and campaign stay as they were.
                    model.copy(
                        isLoading = false,
                        // A new list starts from its first page; a load more's answer keeps its page (OnLoadMore).
                        page = 1,
                        productCount = uiAction.productCount,
                        sortSelection = SelectionListUiModel(selectionValue = uiAction.sortText),
                        selectedFilters = uiAction.selectedFilters,
                        filterOptions = uiAction.filterOptions,
                        expandableFilterOptions = uiAction.expandableFilterOptions,
                        products = uiAction.products,
                        minPrice = uiAction.minPrice,
                        maxPrice = uiAction.maxPrice,
                        priceRangeTitle = uiAction.priceRangeTitle,
                        quickFilters = uiAction.quickFilters,
                        appliedFilters = uiAction.appliedFilters,
                        productCountText = productCountText,
                        filterCountText = filterIconCountText,
                        isEmptyList = uiAction.productCount == 0,
                        deeplinkReqType = model.deeplinkReqType,
                        deeplinkEventData = model.deeplinkEventData,
                        userSelectedMinPrice = uiAction.userSelectedMinPrice,
                        userSelectedMaxPrice = uiAction.userSelectedMaxPrice,
                    )
                }
                // Sent after every load, including a load more, with the filters now selected.
                eventBus.post(SelectedFiltersEvent(uiAction.selectedFilters))
            }

            // The page is raised first because the request reads the page from state.value. On
            // error the page goes back, so the same page is asked for again; on success the list
            // keeps that page and the products shown before it.
            OnLoadMore -> {
                // For example, page 2 becomes 3 for the request. An error sets it back to 2.
                state.update { it.copy(page = it.page + 1, isLoading = true) }
                request(LoadingType.None) { productStateStore.getProducts(state.value, subMenuItem.categoryId, getSearchText()) }
                    .onSuccess { response ->
                        val shown = state.value
                        onAction(productStateStore.toUiAction(response, false))
                        // shown is read before the answer is applied, so it holds the raised page
                        // and the earlier products. The answer's ProductListLoaded resets page to
                        // 1, and this line then sets it back and puts the earlier products in
                        // front. For example, 24 shown and 24 loaded give 48.
                        state.update { it.copy(page = shown.page, products = shown.products + it.products) }
                    }
                    .onError { state.update { current -> current.copy(isLoading = false, page = current.page - 1) } }
                    .launchIn(viewModelScope)
            }

            OnBarcodeClick -> {
                // Sends the barcode data to analytics before asking the screen to open the barcode
                // detail.
                eventBus.post(BarcodeClickEvent(barcodeData))
                actionChannel.trySend(MovePreProductDetailWithBarcodeDetail())
            }

            HideBottomNavigation -> {
                // Only forwards the choice to the shared bottom navigation manager. The UI state
                // is unchanged.
                bottomNavigationStateManager.setState(BottomNavigationState.HIDE)
            }

            ShowBottomNavigation -> {
                bottomNavigationStateManager.setState(BottomNavigationState.SHOW)
            }

            is OnQuickLookClick -> {
                // The view event is tagged "QuickLook" and sent only when the product has event
                // info. The basket request runs with an empty size, and its result is kept for a
                // later add-to-basket click.
                val reqType = uiAction.product.eventInfo
                if (reqType != null) {
                    eventBus.post(ViewProductListEvent(reqType, "QuickLook"))
                }
                viewModelScope.launch {
                    addToBasket(uiAction.product.productId, uiAction.product.optionId, "")
                }
            }

            is OnQuickFilterClick -> {
                val isSelected = uiAction.isSelected
                val filter = uiAction.quickFilter
                val filterType = filter.type
                val filterItemIds = filter.valueIds
                val filterId = filter.id

                // A quick filter of type 0 acts as a sort. Selecting it sets the sort value to its
                // first value id, or "" if it has none, and the sort key to its id. Deselecting it
                // clears the sort. Any other type edits the selected filters.
                if (filterType == 0) {
                    val updatedQuickFilters = state.value.quickFilters.map {
                        if (it.id == filterId) it.copy(selected = isSelected) else it
                    }

                    state.update {
                        it.copy(
                            page = 1,
                            sortSelection = if (isSelected) SelectionListUiModel(
                                selectionValue = filterItemIds.firstOrNull() ?: "", selectionKey = filterId
                            )
                            else SelectionListUiModel(),
                            products = ArrayList(),
                            quickFilters = ArrayList(updatedQuickFilters),
                        )
                    }
                    loadProducts(false)
                } else {
                    // Flips the selected flag of only the quick filter with the clicked id. The
                    // others are kept as they are.
                    val updatedFilters = state.value.quickFilters.map {
                        if (it.id == filterId) {
                            state.value.selectedQuickFilterId = it.id
                            it.copy(selected = isSelected)
                        } else it
                    }

                    state.update { model ->
                        val products = ArrayList<Any>()
                        val selectedFilters = state.value.selectedFilters
                        val filterOptions = state.value.filterOptions
                        val selectedItems = ArrayList<FilterItemUiModel>()
                        val filterKey = filter.filterKey

                        // If no filter category has the quick filter's key, the selected filters
                        // stay as they are. The quick filter's flag still flips and the list still
                        // reloads.
                        val selectedFilterCategory =
                            filterOptions.firstOrNull { it.filterKey == filterKey }

                        val updatedFilterState: List<FilterUiModel> = if (selectedFilterCategory != null) {
                            val previousCategory =
                                selectedFilters.firstOrNull { it.filterKey == filterKey }
                            if (previousCategory != null) {
                                // Starts from the items already chosen in this category, so
                                // selecting adds to them and does not replace them.
                                selectedItems.addAll(previousCategory.items)
                            }
                            if (isSelected) {
                                // Adds the category's items whose id, as a string, is among the
                                // quick filter's value ids. For example, value ids ["5", "7"]
                                // against items 5, 6 and 7 add items 5 and 7.
                                selectedItems.addAll(selectedFilterCategory.items.filter { item ->
                                    filterItemIds.any { it == item.id.toString() }
                                })
                            } else {
                                // Removes matching items taken from every selected category, which
                                // relies on FilterItemUiModel equality to find them in
                                // selectedItems.
                                val allSelectedItems = selectedFilters.flatMap { it.items }
                                selectedItems.removeAll(allSelectedItems.filter { item ->
                                    filterItemIds.any { item.id.toString() == it }
                                }.toSet())
                            }

                            // With nothing selected before, the result is either no category or
                            // this one category with its items.
                            if (selectedFilters.isEmpty()) {
                                if (selectedItems.isEmpty()) emptyList() else listOf(
                                    selectedFilterCategory.copy(items = selectedItems)
                                )
                            } else {
                                val mutableChips = selectedFilters.toMutableList()
                                val existingIndex =
                                    mutableChips.indexOfFirst { it.filterKey == selectedFilterCategory.filterKey }

                                when {
                                    // An existing category gets the new items, or is removed when
                                    // none remain. For example, deselecting item 5 from a category
                                    // holding only 5 removes that category. A category not yet
                                    // present is appended.
                                    existingIndex != -1 -> {
                                        if (selectedItems.isEmpty()) {
                                            mutableChips.removeAt(existingIndex)
                                        } else {
                                            mutableChips[existingIndex] =
                                                mutableChips[existingIndex].copy(items = selectedItems)
                                        }
                                    }

                                    else -> {
                                        mutableChips.add(
                                            selectedFilterCategory.copy(items = selectedItems)
                                        )
                                    }
                                }
                                mutableChips
                            }
                        } else {
                            selectedFilters
                        }

                        model.copy(
                            page = 1,
                            selectedFilters = ArrayList(updatedFilterState),
                            products = products,
                            quickFilters = ArrayList(updatedFilters),
                        )
                    }

                    loadProducts(false)
                }
            }

            is OnAddToBasketClick -> {
                // Reads the basket that the quick look's addToBasket stored. It is a default model
                // when none has arrived yet.
                val value =
                    tempStore.data["KEY_QUICK_LOOK_BASKET"] as AddToBasketUiModel? ?: AddToBasketUiModel()
                actionChannel.trySend(
                    AddToBasketModalFlow(
                        value, uiAction.selectedSize
                    )
                )
            }

            // The view type changes only the layout and does not reload. The same holds for the
            // gallery and special views.
            OnDoubleViewClick -> {
                state.update { it.copy(viewType = ProductListViewType.DOUBLE) }
            }

            OnGalleryViewClick -> {
                state.update { it.copy(viewType = ProductListViewType.GALLERY) }
            }

            OnSpecialViewClick -> {
                state.update { it.copy(viewType = ProductListViewType.SPECIAL) }
            }

            is SupplierInfoClick -> {
                // Opens the supplier sheet with the supplierInfo currently in state.
                actionChannel.trySend(MoreProductBottomSheetFlow(state.value.supplierInfo))
            }
        }
    }

    companion object {
        /**
         * A product box's tap in the form a compiled state machine calls it (SuspendActionRunner kind 9): the product
         * detail opens as for a tap in the list, after the submenu is stored for it.
         */
        @JvmStatic
        fun openProductDetail(viewModel: ProductListViewModel, productId: Long, optionId: Long, name: String, continuation: Continuation<*>): Any? {
            // Stores the submenu under "subMenu" as a tap in the list does, then queues the same
            // detail event. The channel is unlimited, so the send itself never waits for room.
            // CoroutineSupport.call runs that send with the given continuation.
            viewModel.tempStore.data["subMenu"] = viewModel.subMenuItem
            return CoroutineSupport.call(continuation) { viewModel.actionChannel.send(FilterFragmentFlow(productId, optionId)) }
        }

        private fun selectedQuickFilterOptions(
            options: ArrayList<*>,
            quickFilters: List<QuickFilterUiModel>,
        ): ArrayList<FilterExpandableUiModel.OptionUiModel> {
            val optionModels = options.filterIsInstance<FilterExpandableUiModel.OptionUiModel>()
            return quickFilters.flatMapTo(ArrayList()) { quickFilter ->
                val filterKey = quickFilter.filterKey
                val valueIds = quickFilter.valueIds
                optionModels.filter { option ->
                    option.filterKey == filterKey && valueIds.contains(option.valueId.toString())
                }
            }
        }
    }
}
