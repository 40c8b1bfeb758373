/*
 * Holds the selection screen's state, seeded from the SelectionUiModel saved under
 * "SELECTION_UI_MODEL". uiState carries the texts, sortState the list and chosen entry, and
 * effectChannel carries one-shot effects. Both state flows are exposed through stateIn, whose
 * onStart hooks fill in the texts or send the initial index. Intents enter through handleIntent,
 * which launches each change in viewModelScope.
 */
package app.selection

import androidx.lifecycle.viewModelScope
import app.config2.ConfigRepository
import app.sorting.ItemEvent
import app.sorting.ItemSelectedAction
import app.sorting.OnItemClicked
import app.sorting.RefreshAction
import app.sorting.SelectionNoOpIntent
import app.sorting.UiState
import app.sorting.ViewState
import com.lcw.feature.component.selection.model.SelectionListUiModel
import com.lcw.feature.component.selection.model.SelectionUiModel
import extensions.orFalse
import extensions.orTrue
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.checkoutstate.CheckoutSavedState
import ui.loading.LoadingViewModel

class SelectionViewModel(
    private val configManager: ConfigRepository,
    private val tempStore: CheckoutSavedState,
) : LoadingViewModel() {

    val uiState = MutableStateFlow(ViewState())
    /**
     * Declared before viewStateFlow, whose onStart lambda calls it.
     */
    private val updater = SelectionStateUpdater(this)

    /**
     * Lazily: updateViewState runs only when the first collector arrives, and uiState's current
     * value is served until then.
     */
    val viewStateFlow = uiState
        .onStart { updater.updateViewState() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = uiState.value
        )

    val effectChannel = Channel<Any>()

    /**
     * receiveAsFlow hands each effect to one collector only.
     */
    val effectFlow = effectChannel.receiveAsFlow()

    /**
     * Built once at construction; absent flags default to false for both title flags and to true
     * for isSortingAlgorithmVisible.
     */
    val sortState = MutableStateFlow(
        UiState(
            selectionList = currentSelection()?.selectionList ?: emptyList(),
            selectedKey = currentSelection()?.selectedKey ?: "",
            showTitle = currentSelection()?.showTitle.orFalse(),
            showTitleIcon = currentSelection()?.showTitleIcon.orFalse(),
            isSortingAlgorithmVisible = currentSelection()?.isSortingAlgorithmVisible.orTrue()
        )
    )

    /**
     * Declared above sortStateFlow: with Eagerly sharing, collection can begin during
     * construction, and its onStart calls sideEffects.
     */
    private val sideEffects = SelectionSideEffectSender(this)

    val sortStateFlow = sortState
        .onStart { sideEffects.sendSortIndex() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = sortState.value
        )

    fun currentSelection(): SelectionUiModel? {
        // A stored value of another type raises ClassCastException.
        return tempStore.get("SELECTION_UI_MODEL") as SelectionUiModel?
    }

    /** The name a list row's tap sends its OnItemClicked under (DispatchLambda kind 15). */
    fun onEvent(e: ItemEvent) = handleIntent(e)

    fun handleIntent(e: ItemEvent) {
        when (e) {
            is RefreshAction -> viewModelScope.launch {
                updater.updateSelectionList()
            }

            is OnItemClicked -> viewModelScope.launch {
                // Takes the clicked value as selectedKey even when no entry's selectionKey matches
                // it; selectedItem then becomes a default model.
                sortState.update {
                    val selectedItem = it.selectionList.find { item -> item.selectionKey == e.selectionValue }
                        ?: SelectionListUiModel()
                    it.copy(selectedKey = e.selectionValue, selectedItem = selectedItem)
                }
            }

            is ItemSelectedAction -> viewModelScope.launch {
                sideEffects.sendAppliedAndDismiss()
            }

            // Reloads selectionList from the saved model, or empties it when none is saved; any
            // other ItemEvent does nothing.
            SelectionNoOpIntent -> viewModelScope.launch {
                sortState.update {
                    it.copy(selectionList = currentSelection()?.selectionList ?: emptyList())
                }
            }
        }
    }
}
