/*
 * Holds the sheet's state and turns its actions into a close effect. It reads the collection list
 * from the SavedStateHandle and updates the selection when a row is tapped. It queues a
 * CloseBottomSheetWithResult in an unlimited channel, which the sheet consumes as a flow.
 */
package app.collection.sheet

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.locale.LocalizedStrings
import com.lcw.feature.favorite.domain.model.collection.ui.SimplifiedCollectionUiModel
import com.belrator.android.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import ui.loading.LoadingViewModel

class SimplifiedCollectionViewModel(
    savedStateHandle: SavedStateHandle,
    stringResourceManager: LocalizedStrings
) : LoadingViewModel() {
    /**
     * Built once from the localized strings and never replaced, so its texts stay fixed for the
     * life of the view model.
     */
    val viewStateFlow: StateFlow<SimplifiedCollectionViewState> =
        MutableStateFlow(SimplifiedCollectionViewState(stringResourceManager = stringResourceManager)).asStateFlow()
    private val mutableState: MutableStateFlow<SimplifiedCollectionUiState> =
        MutableStateFlow(
            SimplifiedCollectionUiState(
                simplifiedCollectionList = savedStateHandle.get<List<SimplifiedCollectionUiModel>>("KEY_SIMPLIFIED_COLLECTION_LIST")
                    ?: arrayListOf(),
                addTextEnable = false,
                addTextColor = R.color.lcwNewGray,
                selectedCollection = SimplifiedCollectionUiModel("", "")
            )
        )
    val uiState = mutableState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = mutableState.value
    )
    /**
     * With UNLIMITED capacity, trySend never fails for lack of space, and receiveAsFlow hands each
     * effect to a single collector once.
     */
    private val effectChannel = Channel<CloseBottomSheetWithResult>(Channel.UNLIMITED)
    val effects = effectChannel.receiveAsFlow()

    fun handleAction(simplifiedCollectionAction: SimplifiedCollectionAction) {
        when (simplifiedCollectionAction) {
            is OnAdapterClick -> {
                val item = simplifiedCollectionAction.simplifiedCollectionItemUiModel

                // Example: a row with collectionId "12" becomes the selection and enables the add
                // text. A row with an empty collectionId closes the sheet at once with that row as
                // the result.
                if (item.collectionId.isNotEmpty()) {
                    mutableState.update {
                        it.copy(
                            addTextEnable = true,
                            addTextColor = R.color.lcwNewBlack,
                            selectedCollection = item
                        )
                    }
                } else {
                    effectChannel.trySend(CloseBottomSheetWithResult(simplifiedCollectionItemUiModel = item))
                }
            }

            is OnSendSimplifiedCollection -> {
                // The item carried by the action is not read here; the stored selection is what
                // gets returned.
                mutableState.value.selectedCollection
                    .let { selectedItem -> effectChannel.trySend(CloseBottomSheetWithResult(simplifiedCollectionItemUiModel = selectedItem)) }
            }
        }
    }
}
