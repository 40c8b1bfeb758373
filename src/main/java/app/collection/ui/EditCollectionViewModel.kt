/*
 * Drives a screen that selects favorite products to add to a collection, create one, move them to
 * another collection or remove them. The edit type from the navigation arguments chooses which
 * products load and what the toolbar shows. onIntent handles screen intents: it toggles selections
 * in the ui state flow and calls the use cases through request. On success it either trims the
 * product list or queues one-shot events on an unlimited channel. Every change to the selection or
 * the list must be followed by updateActionButtons, which rebuilds toolbar texts, visibility and
 * enabled state from the current selected count.
 */
package app.collection.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lcw.navigation.ScreenDestination
import com.belrator.android.R
import com.lcw.feature.favorite.domain.model.collection.ui.SimplifiedCollectionUiModel
import com.lcw.feature.favorite.domain.model.favorite.ui.EditFavoriteItemUiModel
import media.snapshot.SnapshotUtils
import app.language.LanguageStrings
import extensions.onSuccess
import model.CollectionItem
import navigation.args
import ui.loading.LoadingViewModel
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

/**
 * Use case calls go through request, and each resulting flow is launched in viewModelScope, so
 * pending calls stop when the view model is cleared; onSuccess blocks run as coroutines and may
 * suspend.
 */
class EditCollectionViewModel(
    @JvmField val repository: EditCollectionUseCases,
    @JvmField val collectionMapper: SnapshotUtils,
    @JvmField val resources: LanguageStrings,
    savedStateHandle: SavedStateHandle
) : LoadingViewModel() {

    /**
     * Read once from the saved state; the toolbar and ui state below read it while they are
     * initialized, so it must stay declared above them.
     */
    @JvmField val destination: ScreenDestination.EditCollection =
        savedStateHandle.args(ScreenDestination.EditCollection::class)

    @JvmField var step = STEP_COLLECTION

    // Helper to get ID safely
    fun getCollectionId(): String {
        // A missing id becomes an empty string, so use case calls and events receive "" rather
        // than null.
        return destination.collectionId ?: ""
    }

    private fun getEditType(): String {
        // A missing type becomes "", which matches no branch anywhere, so nothing loads, submit
        // does nothing and the toolbar title stays empty.
        return destination.editCollectionType ?: ""
    }

    fun getPreviousScreen(): String {
        // Compared with "CollectionDetailFragment" to pick the pop depth and the navigation event
        // after a delete.
        return destination.previousScreen ?: ""
    }

    /**
     * Built during construction from the edit type; after that only updateActionButtons changes
     * it.
     */
    private val _toolbarState = MutableStateFlow(buildEditCollectionToolbarState())
    val toolbarState: StateFlow<EditCollectionViewState> = _toolbarState.asStateFlow()

    /** The toolbar state under the name the screen's collector reads it by. */
    val toolbarStateFlow: StateFlow<EditCollectionViewState> get() = toolbarState

    /**
     * Starts with an empty product list until the load in submitSelection succeeds.
     */
    private val _uiState = MutableStateFlow(
        EditCollectionUiState(
            editType = getEditType(),
            collectionId = getCollectionId(),
            collectionName = destination.collectionName ?: ""
        )
    )
    /**
     * SharingStarted.Eagerly starts collecting as soon as the view model is built, so onStart runs
     * submitSelection once at creation, not when the screen first collects.
     */
    @JvmField val uiState: StateFlow<EditCollectionUiState> = _uiState
        .onStart { submitSelection() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, _uiState.value)

    /** The ui state under the name the screen's collector reads it by. */
    val uiStateFlow: StateFlow<EditCollectionUiState> get() = uiState

    /**
     * Unlimited capacity, so trySend and send keep an event until a collector receives it.
     */
    private val _events = Channel<CollectionEvent2>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each event to only one collector, so a second collector would split the
     * events rather than see them all.
     */
    val events: Flow<CollectionEvent2> = _events.receiveAsFlow()

    fun onIntent(intent: CollectionAction) {
        when (intent) {
            is ConfirmIntent -> {
                // Reloads the products only when isItemStillExist is true; with its default of
                // false, confirming does nothing.
                if (_uiState.value.isItemStillExist) {
                    submitSelection()
                }
            }
            is OnItemClick -> {
                // Every item whose optionId matches flips its isSelected; for example, tapping a
                // selected item with id "5" clears it, and tapping it again selects it.
                val targetId = intent.favoriteItem.optionId
                _uiState.update { state ->
                    state.copy(
                        productList = state.productList.map { item ->
                            if (item.optionId == targetId) {
                                item.copy(isSelected = !item.isSelected)
                            } else item
                        }.toMutableList()
                    )
                }
                // Must run after the update so the selected count includes the item just toggled.
                updateActionButtons()
            }
            is SubmitIntent -> {
                val type = getEditType()
                // REMOVE_PRODUCT_TO_COLLECTION and unknown types match no branch here, so
                // submitting does nothing for them.
                if (type == "ADD_PRODUCT_TO_COLLECTION") {
                    // Only selected items are sent, each reduced to its option id and image url;
                    // an empty selection still calls addProductsToCollection with an empty list.
                    val selectedItems = _uiState.value.productList.filter { it.isSelected }
                        .map { item -> CollectionItem(item.optionId, item.imageUrl) }
                    request { repository.addProductsToCollection(getCollectionId(), selectedItems) }
                        .onSuccess {
                            // Reports the items captured before the request, so taps made while it
                            // runs do not change the result.
                            _events.send(CollectionResultEvent(getCollectionId(), getEditType(), selectedItems))
                        }
                        .launchIn(viewModelScope)
                } else if (type == "CREATE_NEW_COLLECTION") {
                    val selectedItems = _uiState.value.productList.filter { it.isSelected }
                        .map { item -> CollectionItem(item.optionId, item.imageUrl) }
                    // Creating a collection needs no call here; the selection goes straight back
                    // to the caller in the event.
                    _events.trySend(CollectionResultEvent(getCollectionId(), getEditType(), selectedItems))
                } else if (type == "MOVE_PRODUCT_ANOTHER_COLLECTION") {
                    // Moving takes two steps: this fetches the target collections for a picker,
                    // and the move itself runs when SimplifiedCollectionSelected arrives.
                    request { repository.getCollections() }
                        .onSuccess { collections ->
                            _events.send(ShowCollectionSelection(collections as List<SimplifiedCollectionUiModel>))
                        }
                        .launchIn(viewModelScope)
                }
            }
            is DeleteCollectionRequestIntent -> {
                val currentList = _uiState.value.productList
                // all returns true on an empty list, so with no products the dialog offers to
                // delete the whole collection. With 3 of 3 selected it asks to delete the
                // collection; with 2 of 3 it shows the selected option removal error text.
                val allSelected = currentList.all { it.isSelected }
                val message = if (allSelected) {
                    resources.strings.getString(R.string.areYouSureDeleteCollection)
                } else {
                    resources.strings.getString(R.string.selectedOptionRemoveCollectionError)
                }
                _events.trySend(
                    OpenDeleteCollectionPopUp(
                        description = message,
                        positiveText = resources.strings.getString(R.string.delete),
                        negativeText = resources.strings.getString(R.string.giveUp),
                        isAllCollection = allSelected
                    )
                )
            }
            is ShowDeleteDialogIntent -> {
                // Unlike the request above, this always offers deleting the whole collection, with
                // cancel rather than give up as the negative text.
                _events.trySend(
                    OpenDeleteCollectionPopUp(
                        description = resources.strings.getString(R.string.areYouSureDeleteCollection),
                        positiveText = resources.strings.getString(R.string.delete),
                        negativeText = resources.strings.getString(R.string.cancel),
                        isAllCollection = true
                    )
                )
            }
            is ConfirmDeleteCollectionPopUp -> {
                // The dialog's flag picks between deleting the collection and removing only the
                // selected products from it.
                if (intent.isAllCollection) {
                    request { repository.deleteCollection(getCollectionId()) }
                        .onSuccess {
                            // The collection list loads again; the toast, then past the deleted
                            // collection's page when the edit screen was opened from it.
                            repository.collectionManager.setFlag(true)
                            // The toast is queued before the navigation event, so the collector
                            // receives it first.
                            _events.send(ShowCustomToast(resources.strings.getString(R.string.oneCollectionDeleted)))
                            _events.send(if (getPreviousScreen() == "CollectionDetailFragment") PopToCollectionListEvent() else NavigateBack)
                        }
                        .launchIn(viewModelScope)
                } else {
                    // The ids are captured before the request, and the same ids are used to drop
                    // items locally on success.
                    val selectedOptions = _uiState.value.productList
                        .filter { it.isSelected }
                        .map { it.optionId }
                    request { repository.removeProductsFromCollection(getCollectionId(), selectedOptions) }
                        .onSuccess {
                            // The list is trimmed locally instead of being reloaded, and
                            // updateActionButtons then resets counts and buttons for what remains.
                            _uiState.update { state ->
                                state.copy(productList = state.productList.filterNot { it.optionId in selectedOptions })
                            }
                            updateActionButtons()
                        }
                        .launchIn(viewModelScope)
                }
            }
            is NavigateCollectionDetailIntent -> {
                // Opened from the detail screen, the depth is 2 so that screen is left too; from
                // anywhere else it is 1.
                val popDepth = if (getPreviousScreen() == "CollectionDetailFragment") 2 else 1
                _events.trySend(NavigateCollectionDetail(intent.collectionId, intent.collectionName, popDepth, null))
            }
            is SimplifiedCollectionSelected -> {
                val selectedItem = intent.simplifiedCollectionItem

                // An empty collectionId means the picked entry is not an existing collection.
                if (selectedItem.collectionId.isNotEmpty()) {
                    val targetCollectionId = selectedItem.collectionId
                    val targetCollectionName = selectedItem.collectionName
                    val sourceCollectionId = getCollectionId()
                    // Selected option ids are captured before the move starts; only those are
                    // removed from the list on success.
                    val selectedOptionIds = _uiState.value.productList
                        .filter { it.isSelected }
                        .map { it.optionId }
                    request {
                        repository.moveProductsToCollection(
                            targetCollectionId,
                            targetCollectionName,
                            sourceCollectionId,
                            selectedOptionIds
                        )
                    }
                        .onSuccess {
                            _uiState.update { state ->
                                state.copy(productList = state.productList.filterNot { it.optionId in selectedOptionIds })
                            }
                            updateActionButtons()
                        }
                        .launchIn(viewModelScope)
                } else {
                    // No existing target collection: hand the selection back to the caller
                    val selectedItems = collectionMapper.toCollectionItems(
                        _uiState.value.productList.filter { it.isSelected }
                    )

                    // The selection goes back to the caller with the source collection id and edit
                    // type, as the create flow does.
                    _events.trySend(CollectionResultEvent(getCollectionId(), getEditType(), selectedItems))
                }
            }
            is BackPressIntent -> {
                // Back press only queues navigation; no pending request is cancelled here.
                _events.trySend(NavigateBack)
            }
        }
    }

    /**
     * ADD and CREATE load the favorite products for the collection id, while MOVE and REMOVE load
     * the collection's own products. The result replaces the whole list, selection flags included,
     * and the toolbar is not refreshed here.
     */
    fun submitSelection() {
        val editType = getEditType()

        when (editType) {
            "ADD_PRODUCT_TO_COLLECTION", "CREATE_NEW_COLLECTION" -> {
                request { repository.getFavoriteProducts(getCollectionId()) }
                    .onSuccess { products ->
                        _uiState.update { it.copy(productList = products as List<EditFavoriteItemUiModel>) }
                    }
                    .launchIn(viewModelScope)
            }

            "MOVE_PRODUCT_ANOTHER_COLLECTION", "REMOVE_PRODUCT_TO_COLLECTION" -> {
                request { repository.getCollectionProducts(getCollectionId()) }
                    .onSuccess { products ->
                        _uiState.update { it.copy(productList = products as List<EditFavoriteItemUiModel>) }
                    }
                    .launchIn(viewModelScope)
            }
        }
    }

    // Initial toolbar texts and visibilities for the current edit type
    private fun buildEditCollectionToolbarState(): EditCollectionViewState {
        val editType = getEditType()
        // Only the remove type shows the delete controls, so one flag drives several of the values
        // below.
        val isRemove = editType == "REMOVE_PRODUCT_TO_COLLECTION"
        val title = when (editType) {
            "ADD_PRODUCT_TO_COLLECTION" -> resources.strings.getString(R.string.addNewProduct)
            "REMOVE_PRODUCT_TO_COLLECTION" -> resources.strings.getString(R.string.deleteProductIntoCollection)
            "MOVE_PRODUCT_ANOTHER_COLLECTION" -> resources.strings.getString(R.string.moveProductToCollection)
            "CREATE_NEW_COLLECTION" -> resources.strings.getString(R.string.createNewCollection)
            else -> ""
        }
        // Same label that updateActionButtons falls back to when nothing is selected.
        val description = resources.getCollectionLabel(editType)
        val deleteButtonText = if (isRemove) resources.strings.getString(R.string.deleteSelected) else ""
        // Arguments are positional, so their order must match the EditCollectionViewState
        // constructor.
        return EditCollectionViewState(
            title,
            description,
            deleteButtonText,
            isRemove,
            isRemove,
            false,
            resources.strings.getString(R.string.deleteCollection),
            isRemove,
            resources.strings.getString(R.string.close)
        )
    }

    private fun updateActionButtons() {
        // Example: 3 selected in ADD_PRODUCT_TO_COLLECTION gives the add button text formatted
        // with "3", delete text formatted with "3", a visible second button and an enabled first
        // button.
        val selectedCount = _uiState.value.productList.filter { it.isSelected }.count()
        val isSelectionModeActive = _uiState.value.productList.any { it.isSelected }
        val collectionDescription: String
        val isRemove = getEditType() == "REMOVE_PRODUCT_TO_COLLECTION"

        // With nothing selected, the first button falls back to the collection label and is
        // disabled; REMOVE gets "" here even with a selection.
        if (isSelectionModeActive) {
            collectionDescription = when (getEditType()) {
                "ADD_PRODUCT_TO_COLLECTION" -> resources.strings.formatString(R.string.addProductToCollectionButton, "$selectedCount")
                "CREATE_NEW_COLLECTION" -> resources.strings.formatString(R.string.createToCollectionButton, "$selectedCount")
                "MOVE_PRODUCT_ANOTHER_COLLECTION" -> resources.strings.formatString(R.string.moveProductButton, "$selectedCount")
                else -> ""
            }
        } else collectionDescription = resources.getCollectionLabel(getEditType())

        val deleteButtonText =
            if (isSelectionModeActive) resources.strings.formatString(R.string.deleteSelectedProduct, "$selectedCount") else resources.strings.getString(R.string.deleteSelected)
        // In remove mode the second button stays hidden whatever the selection.
        val secondButtonVisibility = if (isRemove) false else isSelectionModeActive

        // copy keeps the title and the other fields set in buildEditCollectionToolbarState; only
        // the four fields that depend on the selection change.
        _toolbarState.update { state ->
            state.copy(
                firstButtonText = collectionDescription,
                secondButtonText = deleteButtonText,
                secondButtonVisibility = secondButtonVisibility,
                firstButtonEnabled = isSelectionModeActive
            )
        }
    }

    companion object {
        private const val STEP_COLLECTION = 1
    }
}
