/*
 * Holds the selection sheet's state, built from the SelectionUiModel stored under
 * "ARG_SELECTION_UI_MODEL". sheetState carries the texts, and listState carries the entries, the
 * selected key and the visibility flags. One-time effects go through an unbuffered channel exposed
 * as actionFlow. onAction starts one viewModelScope coroutine per action, and extension functions
 * elsewhere write mutableListState and actionChannel, which is why those are internal.
 */
package app.sorting

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lcw.feature.component.selection.model.SelectionUiModel
import config.ConfigManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.loading.LoadingViewModel

@HiltViewModel
class SelectionViewModel
    @Inject
    constructor(
        private val configManager: ConfigManager,
        savedStateHandle: SavedStateHandle,
    ) : LoadingViewModel() {
        // Null when the argument is missing; every field then falls back to empty text and false
        // flags, except that isSortingAlgorithmVisible falls back to true.
        val selectedItem: SelectionUiModel? by lazy {
            savedStateHandle.get<SelectionUiModel>("ARG_SELECTION_UI_MODEL")
        }
        private val mutableSheetState: MutableStateFlow<ViewState> =
            MutableStateFlow(ViewState())
        // stateIn with Lazily starts upstream at the first subscriber and begins from the empty
        // ViewState. The onStart update then replaces it with the argument's texts.
        val sheetState: StateFlow<ViewState> =
            mutableSheetState
                .onStart {
                    mutableSheetState.update { state ->
                        state.copy(
                            cancel = selectedItem?.cancel.orEmpty(),
                            apply = selectedItem?.apply.orEmpty(),
                            title = selectedItem?.title.orEmpty(),
                            buttonTitle = selectedItem?.buttonTitle.orEmpty(),
                            sortingAlgorithmText = selectedItem?.sortingAlgorithmText.orEmpty(),
                        )
                    }
                }
                .stateIn(
                    viewModelScope,
                    SharingStarted.Lazily,
                    mutableSheetState.value,
                )

        // With no capacity, each send suspends until a collector takes the effect, and each effect
        // reaches only one collector.
        internal val actionChannel = Channel<SelectionEffect>()

        val actionFlow = actionChannel.receiveAsFlow()

        internal val mutableListState =
            MutableStateFlow(
                UiState(
                    selectionList = selectedItem?.selectionList.orEmpty(),
                    selectedKey = selectedItem?.selectedKey.orEmpty(),
                    showTitle = selectedItem?.showTitle ?: false,
                    showTitleIcon = selectedItem?.showTitleIcon ?: false,
                    isSortingAlgorithmVisible = selectedItem?.isSortingAlgorithmVisible ?: true,
                ),
            )
        val listState =
            mutableListState
                // Scrolls the list to the selected entry once collection starts.
                .onStart {
                    sendSortItemIndex()
                }
                .stateIn(
                    viewModelScope,
                    SharingStarted.Eagerly,
                    mutableListState.value,
                )

        /** The same handling, under the name the row's tap (app.callbacks.DispatchLambda 17) calls. */
        fun onEvent(action: ItemEvent) = onAction(action)

        fun onAction(action: ItemEvent) {
            when (action) {
                is RefreshAction -> viewModelScope.launch { updateSelectedItemState() }
                is OnItemClicked -> viewModelScope.launch { updateSelectedItemOnClick(action) }
                is SelectionPositiveButtonClicked -> viewModelScope.launch {
                    // Sends the entry last stored in the list state, which stays default until a
                    // refresh or a click sets it.
                    actionChannel.send(AppliedAndDismiss(listState.value.selectedItem))
                }
                SelectionNegativeButtonClicked -> viewModelScope.launch { clearSelection() }
            }
        }
    }
