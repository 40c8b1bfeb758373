package app.giftcard3

import androidx.lifecycle.viewModelScope
import app.core.AppHelpers
import app.locale.LocalizedStrings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import ui.loading.LoadingViewModel

class GiftCardTabViewModel(
        stringResourceManager: LocalizedStrings,
        private val router: AppHelpers) : LoadingViewModel() {

    private val stringsState: StateFlow<GiftCardTransactionViewState> =
            MutableStateFlow(GiftCardTransactionViewState(stringResourceManager)).asStateFlow()

    /** The screen's texts, as GiftCardStateCollector collects them. */
    val effects: StateFlow<GiftCardTransactionViewState> get() = stringsState

    /**
     * Starts from the empty-list id, blank strings and zero amounts, so collectors always have a
     * first value.
     */
    val screenState = MutableStateFlow(
            GiftCardTransactionState(
                    emptyList(),
                    true,
                    "",
                    0.0,
                    "",
                    0.0,
                    "",
                    "",
                    0.0,
                    ""
            )
    )

    /**
     * Passes screenState through unchanged, seeded with its current value so subscribers get a
     * state immediately.
     */
    val combinedState = screenState.map { state -> state }.stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            screenState.value
    )
}
