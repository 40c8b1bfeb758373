/*
 * Holds the edit-collection sheet's state. Labels come from the localized strings, and owner-only
 * option flags are read once from the saved arguments. A channel turns each click action into a
 * one-off result event for the sheet.
 */
package app.actions

import androidx.lifecycle.SavedStateHandle
import app.locale.LocalizedStrings
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import ui.loading.LoadingViewModel

class EditCollectionViewModel(
    savedStateHandle: SavedStateHandle,
    stringResourceManager: LocalizedStrings
) : LoadingViewModel() {

    private val _uiState =
        MutableStateFlow(EditCollectionBottomSheetViewState(stringResourceManager))
    val uiState: StateFlow<EditCollectionBottomSheetViewState> = _uiState.asStateFlow()

    /**
     * Built in init and never changed afterwards, because the mutable flow behind it is not kept
     * anywhere.
     */
    private val _optionsState: StateFlow<EditCollectionBottomSheetUiState>
    val optionsState: StateFlow<EditCollectionBottomSheetUiState> get() = _optionsState

    /**
     * Unlimited channel: trySend always succeeds, and an event sent while no collector is waiting
     * is queued, not dropped.
     */
    private val eventChannel = Channel<EditCollectionEvent>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each event to one collector only, so an event is handled once.
     */
    val eventFlow: Flow<EditCollectionEvent> = eventChannel.receiveAsFlow()

    init {
        // Missing arguments give false and empty strings, so a sheet opened without them hides the
        // owner-only options.
        val isOwnCollection = savedStateHandle.get<Boolean>("ownCollection") ?: false
        val collectionId = savedStateHandle.get<String>("collectionId") ?: ""
        val collectionName = savedStateHandle.get<String>("collectionName") ?: ""

        _optionsState = MutableStateFlow(
            EditCollectionBottomSheetUiState(
                isOwnCollection = isOwnCollection,
                collectionId = collectionId,
                collectionName = collectionName
            )
        ).asStateFlow()
    }

    /**
     * Maps each click to its matching event; no click changes any state, it only queues an event.
     */
    fun handleAction(action: EditCollectionAction) {
        when (action) {
            ClickAddNewProduct -> {
                eventChannel.trySend(AddProductResult)
            }

            ClickRemoveProduct -> {
                eventChannel.trySend(RemoveProductResult)
            }

            ClickMoveProduct -> {
                eventChannel.trySend(MoveProductResult)
            }

            ClickRenameCollection -> {
                eventChannel.trySend(RenameCollectionResult)
            }

            ClickShareCollection -> {
                eventChannel.trySend(ShareCollectionResult)
            }
        }
    }
}
