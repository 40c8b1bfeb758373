/*
 * Holds the favourites editing state and turns each FavoriteEditAction into state changes or
 * one-off events. Two state flows feed the screen: _itemsState holds the loaded products with
 * their selection flags, and _uiState holds texts and visibility that updateUiState derives from
 * that selection after each selection change. Loads go through launchLoad and act in onSuccess,
 * updating items or sending an event. Events leave through eventsFlow, each received once, and
 * paging is tracked by mode with loadMoreJob preventing overlapping page loads.
 */
package editfavorite

import analytics.events.FeatureFlagReader
import androidx.lifecycle.viewModelScope
import app.collection.request.CollectionItemRequest
import app.favorite.FavoriteManager
import app.favorite2.FavoriteRepository
import api.SuccessResult
import app.favorite.request.FavoriteItemRequest
import app.search3.SearchRepository
import app.session4.CustomerSessionStore
import extensions.onSuccess
import media.snapshot.SnapshotUtils
import app.locale.LocalizedStrings
import com.lcw.feature.favorite.domain.model.favorite.ui.EditFavoriteItemUiModel
import com.belrator.android.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import ui.loading.LoadingViewModel

class FavoriteEditViewModel(
    private val args: SimplifiedCollectionUseCase,
    private val getCollectionItemUseCase: GetCollectionItemUseCase,
    private val removeCollectionUseCase: RemoveCollectionUseCase,
    private val stringUtils: SearchRepository,
    private val mapper: SnapshotUtils,
    private val stringResourceManager: LocalizedStrings,
    private val authManager: CustomerSessionStore,
    private val toggleManager: FeatureFlagReader,
    favoriteManager: FavoriteManager,
    /** The favourites' store, whose update saves the order criteria of the edited list. */
    val repository: FavoriteRepository
) : LoadingViewModel() {

    /**
     * Last page number loaded: the first load asks for 1, each next-page load asks for mode + 1
     * and increments only on success, so a failed page is asked for again with the same number.
     */
    private var mode: Int = 1

    /** The running next-page load. */
    private var loadMoreJob: Job? = null

    /**
     * Starting texts; favoriteCount is read once here, e.g. 5 gives the purchaseCount subtitle
     * with "5", while 0 or less gives an empty subtitle.
     */
    private val _uiState: MutableStateFlow<EditFavoriteViewState> = MutableStateFlow(
        EditFavoriteViewState(
            toolTipBackgroundColorRes = R.color.lcwNewGray,
            title = stringResourceManager.getString(R.string.myFavorites),
            subTitle = if (favoriteManager.favoriteCount.value.toInt() > 0) stringResourceManager.formatString(
                R.string.purchaseCount,
                favoriteManager.favoriteCount.value.toInt().toString(),
            ) else "",
            selectAllText = stringResourceManager.getString(R.string.selectAll),
            removeAllSelectionText = stringResourceManager.getString(R.string.cancelSelection),
            addToCollectionButtonText = stringResourceManager.getString(R.string.addToCollection),
            deleteToSelectionButtonText = stringResourceManager.getString(R.string.deleteSelected),
            deSelectAllVisible = false,
            selectAllVisible = false
        )
    )
    val _uiStateFlow: StateFlow<EditFavoriteViewState> = _uiState.asStateFlow()

    private val _itemsState: MutableStateFlow<EditFavoriteUiState> = MutableStateFlow(
        EditFavoriteUiState(ArrayList(), false, false, false)
    )
    /**
     * Started eagerly in viewModelScope, so the first page loads when the view model is built, not
     * when the screen first collects; the onStart update is picked up as the flow's next value
     * after the empty initial one.
     */
    val itemsState: StateFlow<EditFavoriteUiState> =
        _itemsState
            .onStart {
                // A result that is not a SuccessResult, or whose args is not a list, becomes an
                // empty list.
                val items = (getCollectionItemUseCase(mode) as? SuccessResult)?.args as? List<EditFavoriteItemUiModel> ?: emptyList()
                _itemsState.update { it.copy(productList = items.toMutableList(), isItemStillExist = getCollectionItemUseCase.hasMore) }
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = _itemsState.value,
            )
    /**
     * An unlimited buffer: send and trySend queue each event until a collector receives it.
     */
    private val _eventsChannel: Channel<FavoriteEditEvent> = Channel(Channel.UNLIMITED)
    /**
     * Each event goes to one collector only, so a second collector would split the events rather
     * than both receive them.
     */
    val eventsFlow: Flow<FavoriteEditEvent> = _eventsChannel.receiveAsFlow()

    /**
     * Selection actions change _itemsState synchronously and then call updateUiState; loading
     * actions only start a load and act in onSuccess.
     */
    fun onAction(action: FavoriteEditAction) {
        when (action) {
            is LoginRequiredAction -> {
                // Logged in: load the collection list and send it for the sheet; otherwise ask for
                // authentication without loading.
                if (authManager.isLoggedIn()) {
                    launchLoad { args() }
                        .onSuccess { _eventsChannel.send(OpenSimplifiedCollections(it)) }
                        .launchIn(viewModelScope)
                } else {
                    _eventsChannel.trySend(AuthTabsRequested())
                }
            }

            is DeleteSelectedClick -> {
                // Only opens the confirmation popup with its localized texts; nothing is removed
                // here.
                _eventsChannel.trySend(
                    OpenDeleteFavoritesPopUp(
                        stringResourceManager.getString(R.string.deleteFavoritesEdit),
                        stringResourceManager.getString(R.string.delete),
                        stringResourceManager.getString(R.string.giveUp)
                    )
                )
            }

            is DeleteConfirmedAction -> {
                // Only selected items are sent, each as model, product and option ids; with none
                // selected an empty list is still sent.
                val favoriteItems = _itemsState.value.productList
                    .filter { it.isSelected }
                    .map { FavoriteItemRequest(it.modelId, it.productId, it.optionId) }
                // On success the screen is closed through NavigateBack with no message.
                launchLoad { removeCollectionUseCase(favoriteItems) }
                    .onSuccess { _eventsChannel.send(NavigateBack(null)) }
                    .launchIn(viewModelScope)
            }

            is OnItemClick -> {
                toggleItem(action.item)
                updateUiState()
            }

            is DeselectAllAction -> {
                _itemsState.update { state ->
                    state.copy(
                        productList = _itemsState.value.productList.map { it.copy(isSelected = false) }.toMutableList(),
                        isSelectAllChecked = false
                    )
                }
                updateUiState()
            }

            is SelectAllAction -> {
                // Sets every item to the checkbox's state, so unchecking also clears selections
                // made by taps.
                _itemsState.update { state ->
                    state.copy(
                        productList = _itemsState.value.productList.map { it.copy(isSelected = action.isChecked) }
                            .toMutableList(),
                        isSelectAllChecked = action.isChecked
                    )
                }
                updateUiState()
            }

            is LoadMoreAction -> {
                // One next page at a time: a scroll while it loads asks for no other.
                if (_itemsState.value.hasMore && loadMoreJob?.isActive != true) {
                    // E.g. with mode 1 this asks for page 2 and, on success, sets mode to 2 and
                    // appends the new items after the loaded ones.
                    loadMoreJob = launchLoad { getCollectionItemUseCase(mode + 1) }
                        .onSuccess { items ->
                            mode++
                            _itemsState.update { state ->
                                state.copy(productList = (state.productList + items as List<EditFavoriteItemUiModel>).toMutableList(), isItemStillExist = getCollectionItemUseCase.hasMore)
                            }
                        }
                        .launchIn(viewModelScope)
                }
            }

            is SimplifiedCollectionSelected -> {
                val collectionName = action.simplifiedCollectionItem.collectionName
                val collectionId = action.simplifiedCollectionItem.collectionId
                // An empty name means a new collection: the selected items are mapped and the
                // create sheet is requested instead of adding them.
                if (collectionName.isNotEmpty()) {
                    val collectionItems = _itemsState.value.productList
                        .filter { it.isSelected }
                        .map { CollectionItemRequest(it.modelId, it.optionCode) }
                    // Adds the selected items by model id and option code; on success opens that
                    // collection with no toast message.
                    launchLoad { args(collectionId, collectionItems) }
                        .onSuccess {
                            _eventsChannel.send(
                                NavigateToCollectionDetailFragment(collectionId = collectionId, collectionName = collectionName, toastMessage = null)
                            )
                        }
                        .launchIn(viewModelScope)
                } else {
                    val selectedItems = _itemsState.value.productList.filter { it.isSelected }
                    _eventsChannel.trySend(OpenCreateCollection(mapper.map(selectedItems)))
                }
            }

            is LoginResultAction -> {
                // A failed login sends nothing; a successful one loads the collection list as
                // LoginRequiredAction does when logged in.
                if (action.isLoggedIn) {
                    launchLoad { args() }
                        .onSuccess { _eventsChannel.send(OpenSimplifiedCollections(it)) }
                        .launchIn(viewModelScope)
                }
            }
        }
    }

    /**
     * Flips the flag of every item matching both ids, so duplicate entries of one option flip
     * together; texts are left to updateUiState.
     */
    private fun toggleItem(item: EditFavoriteItemUiModel) {
        _itemsState.update { currentState ->
            val updatedProductList = currentState.productList.map {
                // Matched by modelId and optionId, so only the chosen option toggles.
                if (it.modelId == item.modelId && it.optionId == item.optionId) {
                    it.copy(isSelected = !it.isSelected)
                } else it
            }.toMutableList()
            currentState.copy(productList = updatedProductList)
        }
    }

    /**
     * With 3 items and 2 selected: selectAll text, black tooltip, deselect shown, delete text
     * formatted with "2"; with all 3 selected the text turns to removeAll and selectAllVisible
     * becomes true.
     */
    fun updateUiState() {
        _uiState.update { state ->
            val uiFiltered = _itemsState.value
            // An empty list counts as all selected, giving removeAll and selectAllVisible true,
            // while any() gives the gray tooltip and plain delete text.
            val selectAllText = if (uiFiltered.productList.all { it.isSelected }) {
                stringResourceManager.getString(R.string.removeAll)
            } else stringResourceManager.getString(R.string.selectAll)
            val toolTipBackgroundColorRes =
                if (uiFiltered.productList.any { it.isSelected }) R.color.lcwNewBlack else R.color.lcwNewGray
            val deSelectAllVisible = uiFiltered.productList.any { it.isSelected }
            val deleteToSelectionButtonText = if (uiFiltered.productList.any { it.isSelected }) stringResourceManager.formatString(
                R.string.deleteSelectedProduct,
                uiFiltered.productList.filter { it.isSelected }.size.toString()
            ) else stringResourceManager.getString(R.string.deleteSelected)
            val selectAllVisible = uiFiltered.productList.all { it.isSelected }
            state.copy(
                toolTipBackgroundColorRes = toolTipBackgroundColorRes,
                selectAllText = selectAllText,
                deleteToSelectionButtonText = deleteToSelectionButtonText,
                deSelectAllVisible = deSelectAllVisible,
                selectAllVisible = selectAllVisible
            )
        }
    }
}
