/*
 * Holds the wallet screen's state and turns user intents into one-shot events for the fragment.
 * uiState starts from a placeholder model, and loadBriroDex is handed the mutable flow so it can
 * publish the loaded model into it. textState carries a fixed label state built from the localized
 * strings and the feature flags. handleIntent reads the current uiState, logs analytics for
 * transfers and queues events on an unbuffered-loss-free channel.
 */
package app.detail

import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import analytics.events.FeatureFlagReader
import ui.loading.LoadingViewModel
import app.checkout.remote.MultiDelegate
import app.core.EventListener2
import app.file.IllegalBranchException
import app.locale.LocalizedStrings
import money.args.BriroDexTransfer
import com.lcw.feature.checkout.domain.model.brirodex.BriroDexUiModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import java.util.ArrayList

class BriroDexViewModel(
    private val navigationTest: EventListener2,
    stringResourceManager: LocalizedStrings,
    private val resourceProvider: MultiDelegate,
    private val tracker: AnalyticsTracker,
    private val toggleManager: FeatureFlagReader
) : LoadingViewModel() {
    /**
     * This placeholder holds until loadBriroDex fills it: amounts are -1.0, strings are empty and
     * the transaction list is empty.
     */
    private val mutableState: MutableStateFlow<BriroDexUiState> = MutableStateFlow(
        BriroDexUiState(
            BriroDexUiModel(
                -1.0,
                "", "", "",
                -1.0,
                -1.0,
                "", false,
                "", "",
                ArrayList(), false, ""
            ),
            false
        )
    )
    /**
     * With Eagerly, collection starts as soon as the view model is built, so onStart runs
     * loadBriroDex once at construction rather than once per subscriber. Until the load writes a
     * new model, readers see the placeholder.
     */
    val uiState: StateFlow<BriroDexUiState> = mutableState
        .onStart { resourceProvider.loadBriroDex(mutableState) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, mutableState.value)
    /**
     * The wrapped flow is never written again, so this value stays the same for the view model's
     * whole life.
     */
    val textState: StateFlow<BriroDexViewState> =
        MutableStateFlow(BriroDexViewState(stringResourceManager, toggleManager)).asStateFlow()
    /**
     * An unlimited buffer: trySend queues each event until a collector receives it.
     */
    private val eventChannel: Channel<BriroDexUiEvent> = Channel(Channel.UNLIMITED)
    val eventFlow: Flow<BriroDexUiEvent> = eventChannel.receiveAsFlow()

    /**
     * ShowInfoIntent queues ShowInfoEvent. OpenBriroDexPageIntent first tracks the current balance
     * text and then queues the page event with lcwParaPage. Any other intent throws.
     */
    fun handleIntent(intent: BriroDexIntent) {
        if (intent is ShowInfoIntent)
            eventChannel.trySend(ShowInfoEvent)
        else if (intent != OpenBriroDexPageIntent)
            throw IllegalBranchException(0)
        else {
            val availableBalance = uiState.value.model.availableBalanceString
            tracker.handleEvent(BriroDexTransfer(availableBalance))
            eventChannel.trySend(OpenBriroDexPageEvent(uiState.value.model.lcwParaPage))
        }
    }
}
