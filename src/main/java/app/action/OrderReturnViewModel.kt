/*
 * Drives an order return screen by keeping one mutable uiState. On creation it loads the order's
 * items, messages and return reasons into that state, and handleAction folds each user intent into
 * a copy of it or sends a one-off event through a channel. Intents change items by list position,
 * either a position they carry themselves or selectPosition. OnReturnItemClick sets
 * selectPosition, and OnSelectReason and OnUploadFile read it. OnRemoveFile checks the selected
 * items first. Only when they pass does it cache them in tempStore and send the navigation event.
 * Network calls return flows from LoadingViewModel's loadContent and load, and their onSuccess
 * handlers are launched in viewModelScope.
 */
package app.action

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import analytics.AnalyticsTracker
import app.analytics.SelectItemEvent
import app.basket.mapper.OrderReturnMapper
import app.checkoutstate.CheckoutSavedState
import app.locale.LocalizedStrings
import app.session4.CustomerSessionStore
import app.splash.BottomNavigationState
import app.splash.BottomNavigationStateManager
import extensions.onSuccess
import extensions.orFalse
import filemodel.UploadImageFilesUiModel
import kotlinx.coroutines.flow.StateFlow
import returndetail.OrderReturnDetailUiModel
import util.onSuccess
import ui.loading.LoadingViewModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.OrderReturnMessagesUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.imagefile.DeleteFileUiModel
import com.lcw.feature.checkout.presentation.model.orderreturn.ImageFileUiModel
import com.lcw.feature.component.selection.model.SelectionListUiModel
import com.lcw.navigation.ScreenDestination
import com.belrator.android.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The handlers below chain onSuccess onto the flows that loadContent and load return and then
 * launch them, so results reach the state asynchronously, after handleAction has already returned.
 */
class OrderReturnViewModel(
    val stringResourceManager: LocalizedStrings,
    val orderRepository: OrderReturnRepository,
    private val returnRepository: ReturnRepository,
    private val imageRepository: ShippingArgs,
    private val mapper: OrderReturnMapper,
    private val bottomNavigationStateManager: BottomNavigationStateManager,
    val authManager: CustomerSessionStore,
    private val tempStore: CheckoutSavedState,
    private val analyticsTracker: AnalyticsTracker,
    savedStateHandle: SavedStateHandle
) : LoadingViewModel() {


    /**
     * Route arguments are decoded from the saved state. Their ids choose how orderReturnDetail
     * fetches the order, and they are forwarded to the return options screen when navigating
     * there.
     */
    val orderReturnArgs = savedStateHandle.toRoute<ScreenDestination.OrderReturn>()

    /**
     * A channel created with no capacity only hands over an element to a waiting receiver, so send
     * suspends and most senders launch a coroutine; trySend returns at once without waiting.
     */
    private val eventChannel3 = Channel<OrderReturnScreenEvent>()

    /**
     * receiveAsFlow gives each event to only one collector, and an event is not replayed once it
     * has been received.
     */
    val eventFlow = eventChannel3.receiveAsFlow()

    /** The screen's events under the name ObserveOrderReturnEffects collects them by. */
    val events get() = eventFlow

    init {
        // State holder built from the string resources; it is not read anywhere
        MutableStateFlow(OrderReturnReasonUiState(stringResourceManager))
    }

    /**
     * selectPosition starts at 0, so an update keyed on it before any item click reaches the first
     * item.
     */
    val uiState = MutableStateFlow(
        OrderReturnUiState(
            orderLineItemMessagesUiModel = OrderReturnMessagesUiModel("", ""),
            orderDetailItemList = emptyList(),
            totalPrice = -1L,
            reasonList = emptyList(),
            sortTitle = "",
            selectPosition = 0,
            reasonDescription = "",
            selectedUri = Uri.EMPTY,
            orderReturnProgress = OrderReturnProgress(),
            stickerImageUrl = ""
        )
    )


    /**
     * onStart runs the load when collection begins. SharingStarted.Eagerly collects at once in
     * viewModelScope, so orderReturnDetail runs a single time when the view model is built, not
     * once per screen collector, and stateFlow2 then mirrors every uiState update.
     */
    val stateFlow2 = uiState
        .onStart { orderReturnArgs.orderReturnDetail() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, uiState.value)


    /** The state and the event channel under the names the reason sheet's updater reads them by. */
    val uiStateFlow: StateFlow<OrderReturnUiState> get() = stateFlow2
    /**
     * The same channel instance that eventFlow reads, so events sent through it reach the same
     * single collector.
     */
    val eventChannel: Channel<OrderReturnScreenEvent> get() = eventChannel3

    /**
     * Loads the order's returnable items, its messages and the return reasons into the state: a
     * signed-in customer's order by order and shipping id, a guest's by shipping id with the
     * email, phone and order number.
     */
    private fun ScreenDestination.OrderReturn.orderReturnDetail() {
        // The signed-in check runs inside the block, when the flow executes, not when the method
        // is called.
        loadContent {
            if (authManager.isLoggedIn()) {
                // A signed-in customer sends the order and shipping ids, with empty strings in
                // place of the guest fields.
                orderRepository.fetchOrder(orderId, shippingId, "", "", "")
            } else {
                // A guest sends no order id, and absent route strings become "": a route without a
                // phone number sends "" as the phone.
                orderRepository.fetchOrder(null, shippingId, email ?: "", phoneNumber ?: "", orderNumber ?: "")
            }
        }.onSuccess { detail: OrderReturnDetailUiModel ->
            val reasons = detail.returnReasons.map { SelectionListUiModel(it.returnReasonId, it.reasonName) }
            // reasonList and returnReasonSortList get the same mapped list, in which each reason
            // becomes a selection entry keyed by its id.
            uiState.update {
                // Selection, progress and file fields keep their current values; only the loaded
                // data is replaced.
                it.copy(
                    orderLineItemMessagesUiModel = detail.returnMessages,
                    orderDetailItemList = detail.orderItems,
                    orderId = detail.orderId,
                    reasonList = reasons,
                    returnReasonSortList = reasons,
                    nextStep = detail.nextStep,
                )
            }
        }.launchIn(viewModelScope)
    }

    /** Opens the return reasons' sheet for the item at the intent's position. */
    private suspend fun orderReturnReasons(intent: OnReasonSortClick) = ReasonUpdater(this).updateReasonSort(intent)

    /**
     * The message id is resolved to text right away, and the send runs in a coroutine because it
     * suspends until the event is received.
     */
    private fun showMessage(messageId: Int) {
        viewModelScope.launch {
            eventChannel3.send(OrderReturnScreenEvent.ShowMessage(stringResourceManager.getString(messageId)))
        }
    }

    /** The screen's actions, under the name the fragment hands them by. */
    fun handleIntent(intent: OrderReturnIntent) = handleAction(intent)

    /**
     * Positions carried by intents index orderDetailItemList directly. The only range check is on
     * the image index in FileDeleteEvent's local removal.
     */
    fun handleAction(action: OrderReturnIntent) {
        when (action) {
            is HideBottomNavigation ->
                bottomNavigationStateManager.setState(BottomNavigationState.HIDE)

            // OnBackPressed is matched as a single object, not by type.
            OnBackPressed ->
                eventChannel3.trySend(NavigateToBack.INSTANCE)

            is OnReturnItemClick -> {
                // Marks or unmarks one item, records it as selectPosition and recomputes the
                // progress button from the whole list.
                uiState.update { current ->
                    val items = current.orderDetailItemList.toMutableList()
                    // Logs a select-item analytics event whenever the item has product info, when
                    // it is selected and when it is deselected.
                    items[action.position].productEventInfoUiModel?.let { products ->
                        analyticsTracker.logEvent(SelectItemEvent(products))
                    }
                    items[action.position] =
                        items[action.position].copy(isSelectedProduct = action.selected)

                    // If unselecting the last selected item leaves none, the button shows the
                    // choose-reason text and cannot be clicked. One or more selected items make it
                    // clickable.
                    val selectedItems = items.filter { it.isSelectedProduct }
                    val progressText: OrderReturnProgress = if (selectedItems.isEmpty()) {
                        OrderReturnProgress(
                            name = stringResourceManager.getString(R.string.chooseRefundReason),
                            isClickable = false
                        )
                    } else {
                        OrderReturnProgress(
                            name = stringResourceManager.getString(R.string.continueWithSelectedProducts),
                            isClickable = true
                        )
                    }
                    // selectPosition follows the most recently clicked item, even when that click
                    // deselected it.
                    current.copy(
                        orderDetailItemList = items,
                        selectPosition = action.position,
                        orderReturnProgress = progressText
                    )
                }
            }

            is ReasonMessageEvent -> {
                // Stores the typed reason text on the item at the intent's position; mapIndexed
                // copies only that item and passes the others through.
                uiState.update { current ->
                    val items = current.orderDetailItemList.mapIndexed { index, item ->
                        if (index == action.position) item.copy(selectedMessage = action.message) else item
                    }

                    current.copy(
                        orderDetailItemList = items
                    )
                }
            }

            is OnReasonSortClick -> {
                // Launched because updateReasonSort suspends; each click builds a new
                // ReasonUpdater around this view model.
                viewModelScope.launch { orderReturnReasons(action) }
            }

            is OnFileAdded -> {
                // Also handled by a new ReasonUpdater, which works through uiStateFlow and
                // eventChannel.
                viewModelScope.launch { ReasonUpdater(this@OrderReturnViewModel).updateAddFile(action) }
            }

            is OnSelectReason -> {
                // Applies the reason to the item at selectPosition, not at a position taken from
                // the intent.
                uiState.update { current ->
                    val items = current.orderDetailItemList.toMutableList()
                    val selectProduct = items[current.selectPosition]
                    // reasonId is parsed with toLong, so it must be numeric text. colorRes is set
                    // back to the neutral color, which replaces the red highlight that
                    // OnRemoveFile sets.
                    val updatedProduct = selectProduct.copy(
                        selectedReasonName = action.reasonName,
                        selectedReasonId = action.reasonId.toLong(),
                        colorRes = R.color.lcw_bebebe
                    )
                    items[current.selectPosition] = updatedProduct
                    // After any reason is chosen, the button shows the continue text and becomes
                    // clickable, whatever is selected.
                    val progressText = stringResourceManager.getString(R.string.continueWithSelectedProducts)
                    current.copy(
                        orderDetailItemList = items,
                        orderReturnProgress = OrderReturnProgress(
                            name = progressText,
                            isClickable = true
                        )
                    )
                }
            }

            is OnSelectedQuantity -> {
                // Sets the chosen quantity on the item at the intent's position and changes
                // nothing else on it.
                uiState.update { current ->
                    val items = current.orderDetailItemList.toMutableList()
                    items[action.position] =
                        items[action.position].copy(selectedQuantity = action.quantity)

                    current.copy(orderDetailItemList = items)
                }

            }

            is FileAddedEvent -> {
                // Sends a navigation event to the quick action destination with the order id, item
                // ids and barcode taken from the intent.
                viewModelScope.launch {
                    eventChannel3.send(
                        CobrowseIOEvent.NavigateTo(
                            ScreenDestination.QuickAction(
                                orderId = action.orderId,
                                orderItemIds = action.itemId,
                                orderBarcode = action.orderBarcode
                            )
                        )
                    )
                }
            }

            is OnUploadFile -> {
                // The result goes to the item that was selected when the upload started.
                val uploadPosition = uiState.value.selectPosition
                loadContent {
                    // Uploads the file part with its item id body. On success, one entry made from
                    // the picked Uri is added to the captured item's image list.
                    imageRepository.uploadImageFile(
                        action.file,
                        action.orderItemId
                    )
                }.onSuccess { uploadResult: UploadImageFilesUiModel ->
                    uiState.update { current ->
                        val items = current.orderDetailItemList.toMutableList()
                        val selectedItem = items[uploadPosition]
                        // Both branches add exactly one entry, named after the first returned
                        // file. If the response has no data, the entry still appears with file
                        // name "".
                        val newImageFiles = if (selectedItem.imageFileList.isEmpty()) {
                            listOf(uploadResult.data.firstOrNull()).map { data ->
                                ImageFileUiModel(
                                    uri = action.selectedUri,
                                    fileName = data?.fileName ?: ""
                                )
                            }
                        } else { selectedItem.imageFileList + ImageFileUiModel(
                                uri = action.selectedUri,
                                fileName = uploadResult.data.firstOrNull()?.fileName ?: ""
                            )
                        }
                        items[uploadPosition] =
                            selectedItem.copy(imageFileList = newImageFiles)

                        // selectedUri holds the most recent uploaded Uri for the whole screen, not
                        // for each item.
                        current.copy(
                            orderDetailItemList = items,
                            selectedUri = action.selectedUri
                        )
                    }

                }.launchIn(viewModelScope)

            }

            is FileDeleteEvent -> {
                // The image id is read before the local list changes, so the request names the
                // file that is about to be removed.
                val products = stateFlow2.value.orderDetailItemList.toMutableList()
                val request = listOf(
                    DeleteFileUiModel(
                        action.orderItemId.toLong(),
                        products[action.productPosition].imageFileList[action.imagePosition].id
                    )
                )
                // The delete request is sent and the list is changed without waiting for its
                // result; the success handler does nothing.
                load {
                    imageRepository.deleteImageFile(request = request)
                }.onSuccess { }.launchIn(viewModelScope)

                uiState.update { current ->
                    val newProducts = current.orderDetailItemList.toMutableList()
                    val product = newProducts[action.productPosition]
                    val imageFiles = product.imageFileList.toMutableList()
                    // Outside this range the removal is skipped and the image list stays as it
                    // was.
                    if (action.imagePosition >= 0 && action.imagePosition < imageFiles.size) {
                        imageFiles.removeAt(action.imagePosition)
                    }
                    // A copy with the shortened list replaces the product at the same position.
                    newProducts[action.productPosition] = product.copy(imageFileList = imageFiles)

                    current.copy(orderDetailItemList = newProducts)
                }
            }

            is OnRemoveFile -> {
                // Checks run in order: no item selected, then an item without a reason, then
                // reason id 4 without text. The first check that matches shows its message and
                // ends the handling.
                val currentState = stateFlow2.value
                val selectedItems = currentState.orderDetailItemList.filter { it.isSelectedProduct }
                // A selected item counts as lacking a reason only when its name is empty and its
                // id is -1.
                val reasons = selectedItems.any {
                    it.selectedReasonName.isEmpty() && it.selectedReasonId == -1L
                }
                // Reason id 4 needs typed text. For example, a selected item with id 4 and an
                // empty selectedMessage shows pleaseEnterReturnReason.
                val reasonText = selectedItems.any { item ->
                    item.selectedReasonId == 4L && item.selectedMessage.isEmpty()
                }

                when {
                    selectedItems.isEmpty() -> showMessage(R.string.chooseRefundReason)

                    reasons -> {
                        showMessage(R.string.chooseRefundReason)
                        // Turns red each selected item whose reason name is empty, alongside the
                        // message; OnSelectReason later resets the color.
                        uiState.update { current ->
                            val updatedList = current.orderDetailItemList.map { item ->
                                if (item.isSelectedProduct && item.selectedReasonName.isEmpty())
                                    item.copy(colorRes = R.color.lcwNewRed)
                                else item
                            }
                            current.copy(orderDetailItemList = updatedList.toMutableList())
                        }
                    }

                    reasonText ->
                        showMessage(R.string.pleaseEnterReturnReason)


                    else -> {
                        // Only selected items are mapped and cached under "returnItemList".
                        // Caching happens before the navigation event is sent, so the entries are
                        // stored before the screen collects that event.
                        val orderReturnResultUiModels = mapper.orderReturnResultUiModel(
                            selectedItems
                        )
                        tempStore.cacheFields("returnItemList", orderReturnResultUiModels)
                        // Missing ids stay null, and missing strings are passed as "".
                        viewModelScope.launch {
                            // The route's customerId passes through unchanged, and a missing
                            // isSellerStore becomes false.
                            eventChannel3.send(
                                NavigateToOrderReturnOption(
                                    orderId = orderReturnArgs.orderId,
                                    customerId = orderReturnArgs.customerId,
                                    email = orderReturnArgs.email ?: "",
                                    orderNumber = orderReturnArgs.orderNumber ?: "",
                                    shippingListId = orderReturnArgs.shippingId,
                                    phoneNumber = orderReturnArgs.phoneNumber ?: "",
                                    isSellerStore = orderReturnArgs.isSellerStore.orFalse()
                                )
                            )
                        }
                    }
                }

            }
        }
    }

}
