/*
 * Supplies the fragment's three streams: a UI state computed once from the navigation route, a
 * view state holding the localized strings, and an event flow backed by a channel.
 */
package clarification

import androidx.lifecycle.SavedStateHandle
import com.lcw.navigation.ScreenDestination
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import ui.loading.LoadingViewModel
import app.locale.LocalizedStrings
import androidx.navigation.toRoute

class ClarificationViewModel(
    val savedStateHandle: SavedStateHandle,
    stringResourceManager: LocalizedStrings
) : LoadingViewModel() {

    // Unknown clarification types fall back to the plain clarification text.
    val uiState: StateFlow<ClarificationUiState> = MutableStateFlow(
        ClarificationUiState(
            stringResourceManager = stringResourceManager,
            initialTabPosition = savedStateHandle.toRoute(ScreenDestination.ClarificationText::class)
                .initialTabPosition.let { clarificationType ->
                    ClarificationType.entries.firstOrNull { it.id == clarificationType }
                        ?: ClarificationType.CLARIFICATION_TEXT
                }.id
        )
    ).asStateFlow()

    /**
     * The default Channel has no buffer, so a sender suspends until the collector receives, and
     * receiveAsFlow hands each event to only one collector.
     */
    val events: Flow<Any> = Channel<Any>().receiveAsFlow()

    /**
     * Like uiState, this value is fixed at construction.
     */
    val viewState: StateFlow<ClarificationViewState> =
        MutableStateFlow(ClarificationViewState(stringResourceManager)).asStateFlow()
}
