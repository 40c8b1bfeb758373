/*
 * Runs the order history screen: it pages orders from the repository into one OrderListState flow
 * and sends one-off screen events through a channel. Every load goes through loadOrders, which
 * cancels any earlier load, maps the fetched OrderList into UI models inside
 * orderListState.update, and then either replaces or appends the order list. onAction turns screen
 * actions into state resets, new loads or events. orderListFlow mirrors orderListState and starts
 * the first load once its eager collection begins. popupShown and loadJob together hold back
 * scroll paging while a page is in flight or after a short final page.
 */
package app.checkout.orderlist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lcw.feature.checkout.presentation.model.orderlist.OrderListUiModel
import com.lcw.feature.checkout.presentation.model.orderlist.OrderUiModel
import com.lcw.feature.checkout.presentation.model.orderlist.RedirectButtonMessageUiModel
import com.lcw.feature.component.quickfilter.QuickFilterIconType
import com.lcw.feature.component.quickfilter.model.QuickFilterUiModel
import com.lcw.feature.component.selection.model.SelectionListUiModel
import com.belrator.android.R
import com.lcw.feature.checkout.domain.model.orderlist.OrderList
import data.BasketArgs
import extensions.onSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.loading.LoadingViewModel
import mapper.OrderListUiMapper
import app.splash.BottomNavigationState
import app.splash.BottomNavigationStateManager

class OrderHistoryViewModel(
    private val repository: BasketArgs,
    private val analytics: OrderListUiMapper,
    private val resourceHelper: PreCheckoutUiMapper,
    private val bottomNavigationStateManager: BottomNavigationStateManager,
    private val savedStateHandle: SavedStateHandle,
) : LoadingViewModel() {

    /**
     * Fixed header texts (title, sort label, search placeholder), resolved once in init; nothing
     * updates them afterwards.
     */
    private val _uiState: StateFlow<OrderListViewState>
    @JvmField val orderListState: MutableStateFlow<OrderListState>
    /**
     * Shared eagerly in viewModelScope, so its onStart requests the first page, with arguments
     * taken from the initial state, without waiting for a screen to subscribe.
     */
    private val orderListFlow: StateFlow<OrderListState>
    /**
     * Because this is a rendezvous Channel, send suspends until a collector takes the event, while
     * trySend delivers only if a collector is already waiting.
     */
    private val effects: Channel<ViewEvent>
    val effectFlow: Flow<ViewEvent>

    /**
     * Guards paging: while it is true, OnLoadMore is ignored. It is set when a scroll load starts,
     * and after each successful load it becomes true only if the page came back shorter than
     * pageSize.
     */
    private var popupShown = false

    /**
     * Latest load collection; the next loadOrders cancels it, and OnLoadMore skips while it is
     * active.
     */
    private var loadJob: Job? = null

    val uiState get() = _uiState
    val orderListUiState get() = orderListFlow

    /** The orders the list shows, under the name the order list screen reads them by. */
    val orders: Flow<List<OrderUiModel>> get() = orderListFlow.map { it.uiModel.orderList }

    /** The one-off view events, under the name the order list screen's event collector reads them by. */
    val viewEvent: Flow<ViewEvent> get() = effectFlow

    init {
        _uiState = MutableStateFlow(
            OrderListViewState(
                resourceHelper.stringResources.getString(R.string.myOrdersRefunds),
                resourceHelper.stringResources.getString(R.string.sort),
                resourceHelper.stringResources.getString(R.string.orderReturnSearchBarPlaceholder)
            )
        ).asStateFlow()

        // Starts at page 0 with page size 10, list type 1, no search or sort, and the first quick
        // filter selected.
        orderListState = MutableStateFlow(
            OrderListState(
                pageIndex = 0,
                pageSize = 10,
                searchFilter = "",
                orderListType = 1,
                sortFilterKey = "",
                orderListUiModel = OrderListUiModel(
                    quickFilterList = emptyList(),
                    redirectButtonMessageList = emptyList(),
                    totalOrderCount = -1,
                    orderList = emptyList(),
                    sortList = emptyList(),
                ),
                redirectButtonMessage = RedirectButtonMessageUiModel(),
                isEmptyOrderList = false,
                redirectButtonType = InvoiceHeaderState.START_SHOPPING,
                quickFilterListSelectionIndex = 0,
            )
        )

        orderListFlow = orderListState
            .onStart { loadOrders() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, orderListState.value)

        effects = Channel()
        effectFlow = effects.receiveAsFlow()
    }

    /**
     * Every argument defaults to the current state, so a call without arguments repeats the last
     * search, list type and sort at the stored next page; scroll paging continues this way.
     * refresh = true replaces the list, and false appends to it. onLoadStarted runs when the load
     * flow starts collecting.
     */
    fun loadOrders(
        searchFilter: String = orderListState.value.selectedOrderId,
        orderListType: Int = orderListState.value.orderListType,
        sortFilterKey: String = orderListState.value.selectedSortFilterKey,
        pageIndex: Int = orderListState.value.currentPageIndex,
        pageSize: Int = orderListState.value.pageSize,
        refresh: Boolean = true,
        onLoadStarted: () -> Unit = {},
    ) {
        // Each call starts its own collection, and an earlier load still in flight is
        // cancelled.
        loadJob?.cancel()
        var applied = false
        // If the flow ends with no applied result and was not cancelled by a newer load,
        // onCompletion clears popupShown, so a failed page can be retried by scrolling. A
        // cancelled load leaves the flag to the load that replaced it.
        loadJob = loadContent {
            repository.getOrderList(searchFilter, orderListType, sortFilterKey, pageIndex, pageSize)
        }
            .onSuccess { orderList ->
                applied = true
                orderList as OrderList
                orderListState.update { state ->
                    val model = if (orderList.orders.isNotEmpty()) {
                        // A non-empty page rebuilds the whole model: quick filters, order rows,
                        // time filters used as the sort list, redirect messages and total count.
                        val quickFilters = orderList.quickFilters.map { filter ->
                            QuickFilterUiModel(
                                filter.id,
                                filter.name,
                                filter.iconUrl,
                                filter.tickUrl,
                                R.color.lcwNewBlack,
                                R.color.lcwNewBlack,
                                QuickFilterIconType.LEFT_LOCATED,
                                false,
                            )
                        }
                        val stringResources = analytics.stringResources
                        // Each row pairs the order's values with colon-suffixed labels for order
                        // number and total, plus two fixed button texts.
                        val orderUiModels = orderList.orders.map { order ->
                            OrderUiModel(
                                order.id,
                                order.orderDate,
                                stringResources.getString(
                                    R.string.wordWithColon,
                                    stringResources.getString(R.string.orderNumber)
                                ),
                                order.orderNumber,
                                stringResources.getString(
                                    R.string.wordWithColon,
                                    stringResources.getString(R.string.total)
                                ),
                                order.totalPriceStr,
                                stringResources.getString(R.string.dortavan),
                                stringResources.getString(R.string.orderDetail),
                                order.products,
                                order.shipments,
                            )
                        }
                        val timeFilters = orderList.timeFilters.map { SelectionListUiModel(it.key, it.title) }
                        val redirectMessages = analytics.mapRedirectMessages(orderList.quickFilters)
                        OrderListUiModel(quickFilters, redirectMessages, orderList.totalCount, orderUiModels, timeFilters)
                    } else {
                        // An empty page keeps the previous quick filters, sort list and total
                        // count, and replaces only the redirect messages and the orders.
                        state.uiModel.copy(
                            redirectButtonMessageList = analytics.mapRedirectMessages(orderList.quickFilters),
                            orderList = emptyList(),
                        )
                    }

                    var orders = model.orders
                    // Paging appends the new page to the already loaded orders
                    if (!refresh) {
                        // For example, 10 loaded orders plus a new page of 10 gives 20 rows; an
                        // empty next page leaves the earlier 10.
                        orders = state.uiModel.orders + orders
                    }
                    // The last non-empty redirect messages are kept for later pages and filters
                    if (model.screenMessages.isNotEmpty()) {
                        // The SavedStateHandle also keeps these messages across process
                        // recreation.
                        savedStateHandle["REDIRECT_LIST_KEY"] = model.screenMessages
                    }
                    // Picks the saved message for the requested list type. If none matches, it
                    // falls back to the start-shopping message, whose type then becomes
                    // redirectButtonType.
                    val redirectMessage = savedStateHandle
                        .get<List<RedirectButtonMessageUiModel>>("REDIRECT_LIST_KEY")
                        ?.find { it.orderListType == orderListType }
                        ?: RedirectButtonMessageUiModel(
                            message = resourceHelper.stringResources.getString(R.string.emptyOrdersMessage),
                            buttonText = resourceHelper.stringResources.getString(R.string.startShopping),
                            redirectType = InvoiceHeaderState.START_SHOPPING,
                        )
                    // Only the chip at the stored selection index is marked selected; onAction
                    // writes that index before the load reaches this point.
                    val quickFilters = model.quickFilters.mapIndexed { index, filter ->
                        filter.copy(isSelectedItem = index == state.quickFilterListSelectionIndex)
                    }
                    // Stores pageIndex + 1 as the next page, so a refresh of page 0 leaves 1 and
                    // the next scroll asks for page 1. isEmptyOrderList follows the merged list,
                    // not the fetched page.
                    state.copy(
                        pageIndex = pageIndex + 1,
                        pageSize = state.pageSize,
                        searchFilter = searchFilter,
                        orderListType = orderListType,
                        sortFilterKey = sortFilterKey,
                        orderListUiModel = model.copy(quickFilterList = quickFilters, orderList = orders),
                        redirectButtonMessage = redirectMessage,
                        isEmptyOrderList = orders.isEmpty(),
                        redirectButtonType = redirectMessage.redirectType,
                    )
                }
                // A popup in the response becomes an event; trySend drops it if no collector is
                // waiting.
                orderList.orderHistoryPopup?.let { popup ->
                    effects.trySend(
                        ShowOrderHistoryPopup(
                            popup.title,
                            popup.text,
                            popup.iconUrl,
                            resourceHelper.stringResources.getString(R.string.close),
                        )
                    )
                }
                // loadJob stays active through this delay, so OnLoadMore ignores scrolls for 500
                // ms after each page is applied.
                delay(500L)
                // A short page ends paging: with pageSize 10, 7 orders set the flag and block
                // OnLoadMore, while exactly 10 clear it.
                popupShown = orderList.orders.size < pageSize
            }
            .onStart { onLoadStarted() }
            .onCompletion { cause -> if (!applied && cause !is CancellationException) popupShown = false }
            .launchIn(viewModelScope)
    }

    /** Loads the list again from its first page (the orders screen's refresh, app.home.ActionDispatcher kind 25). */
    fun refresh() = loadOrders(pageIndex = 0)

    /** The same actions under the name the list's scroll listener sends them (ScrollListener kind 0). */
    fun onEvent(event: OrderListEvent) = onAction(event)

    /**
     * Events that use send are sent from launched coroutines, because onAction does not suspend.
     */
    fun onAction(action: OrderListEvent) {
        when (action) {
            OnBackClick -> effects.trySend(GoBack)
            OnStartEvent -> bottomNavigationStateManager.setState(BottomNavigationState.SHOW)
            // The sort dialog is built from the current sort key and the sort list of the last
            // applied page.
            BackAction -> viewModelScope.launch {
                effects.send(
                    SortDialog(
                        selectedSortFilterKey = orderListFlow.value.selectedSortFilterKey,
                        cancelAction = resourceHelper.stringResources.getString(R.string.cancel),
                        applyAction = resourceHelper.stringResources.getString(R.string.apply),
                        popupTitle = resourceHelper.stringResources.getString(R.string.sort),
                        popupText = resourceHelper.stringResources.getString(R.string.aboutSortingInfo),
                        sortList = orderListFlow.value.uiModel.sortList,
                    ),
                )
            }

            is OnQuickFilterClick -> {
                // The selection index is written before loading, so the load's update marks the
                // tapped chip.
                orderListState.update {
                    it.copy(
                        pageIndex = 0,
                        quickFilterListSelectionIndex = action.newPosition,
                    )
                }
                loadOrders(
                    orderListType = action.orderListType,
                    pageIndex = 0,
                    onLoadStarted = {
                        viewModelScope.launch {
                            effects.send(QuickFilterSelected(action.oldPosition, action.newPosition))
                        }
                    },
                )
            }

            is OrderDetailClickedEvent -> effects.trySend(
                NavigateToOrderDetail(action.order.orderNumber),
            )

            is ShipAgainClick -> Unit

            is CopyClickedEvent -> {
                viewModelScope.launch {
                    effects.send(
                        CopyOrderNumber(
                            orderNo = action.orderNo,
                            orderMessage = resourceHelper.stringResources.getString(R.string.orderNoCopied),
                        ),
                    )
                }
            }

            is SortFilterSelected -> loadOrders(
                sortFilterKey = action.sortFilterKey,
                pageIndex = 0,
            )

            is SearchTextChanged -> {
                with(action) {
                    // One or two characters show a popup and stop. An empty text clears focus and
                    // then reloads with an empty search. Three or more characters reload page 0
                    // with that search.
                    if (searchFilter.length < 3 && searchFilter.length > 0) {
                        viewModelScope.launch {
                            effects.send(
                                ShowPopUpDialog(
                                    resourceHelper.stringResources.getString(R.string.okey),
                                    resourceHelper.stringResources.getString(R.string.enterAtLeastThreeChars),
                                ),
                            )
                        }
                        // Returns from onAction itself, so no load starts.
                        return
                    } else
                        if (searchFilter.isEmpty()) {
                            viewModelScope.launch { effects.send(ClearSearchFocus) }
                        }
                }
                loadOrders(
                    searchFilter = action.searchFilter,
                    pageIndex = 0,
                    refresh = true,
                )
            }

            is OnLoadMore -> if (!popupShown && loadJob?.isActive != true) {
                // Only scroll-triggered requests load. popupShown is set first, so it keeps
                // blocking until the load finishes and sets it again.
                if (action.isScroll) {
                    popupShown = true
                    loadOrders(refresh = false)
                }
            }

            is NavigateToHome -> when (orderListFlow.value.selectedDialogIndex) {
                InvoiceHeaderState.START_SHOPPING -> effects.trySend(GoBack)
                // Returns to the first quick filter and reloads list type 1 from page 0, as in the
                // initial state.
                InvoiceHeaderState.SHOW_ORDERS -> {
                    orderListState.update {
                        it.copy(
                            pageIndex = 0,
                            quickFilterListSelectionIndex = 0,
                        )
                    }
                    loadOrders(orderListType = 1, pageIndex = 0)
                }
            }
        }
    }
}
