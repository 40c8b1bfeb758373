/*
 * Holds the checkout screen's state and turns user actions into one-shot events. Callers send
 * action objects to onAction, which picks an event object and pushes it into an unbounded channel.
 * The screen collects eventFlow for those events and observes uiStateFlow, which mirrors
 * viewState. The saved-state wrapper and the args flow are built from the constructor arguments.
 */
package app.checkout.ui3

import analytics.events.FeatureFlagReader
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.locale.LocalizedStrings
import checkout.phonenumber.SavedStateArgumentProvider
import clarification.ClarificationType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import ui.loading.LoadingViewModel

class CheckoutViewModel constructor(
    stringResourceManager: LocalizedStrings,
    toggleManager: FeatureFlagReader,
    savedStateHandle: SavedStateHandle
) : LoadingViewModel() {

    /**
     * Built on first access, not at construction, from the handle passed in.
     */
    val uiState by lazy { SavedStateArgumentProvider(savedStateHandle) }
    /**
     * Holds one CheckoutArgs made at construction and exposes it read-only, so outside code cannot
     * replace it.
     */
    val actions = MutableStateFlow(CheckoutArgs(stringResourceManager)).asStateFlow()

    /**
     * Starts with an empty list and a false flag.
     */
    val viewState = MutableStateFlow(ViewEventFlow(ArrayList(), false))

    /**
     * Eagerly starts collecting in viewModelScope at construction, seeded with viewState's current
     * value, so it holds a value before anyone subscribes.
     */
    val uiStateFlow: StateFlow<ViewEventFlow> = viewState.onStart {
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = viewState.value,
    )

    /**
     * trySend never suspends. With unlimited capacity, events sent while no collector is waiting
     * are buffered until one receives them.
     */
    private val _eventFlow = Channel<Any>(Channel.UNLIMITED)

    /**
     * receiveAsFlow shares one channel, so each event reaches only one collector even when several
     * are active.
     */
    val eventFlow = _eventFlow.receiveAsFlow()

    fun onAction(action: CardPointInfoSerializer) {
        // BasketArgs and CheckoutDependencies lead to the same AddressListEvent, while
        // AmountInfoDtoSerializer sends a new CardPointInfo instance each time.
        when (action) {
            BasketArgs -> {
                _eventFlow.trySend(AddressListEvent)
            }

            CheckoutDependencies -> {
                _eventFlow.trySend(AddressListEvent)
            }

            AmountInfoDtoSerializer -> {
                val type = ClarificationType.Companion
                _eventFlow.trySend(CardPointInfo())
            }
        }
    }
}
