/*
 * Holds the cancel-reason dialog's state in three streams: fixed texts built once from string
 * resources, the currently chosen reason, and a channel of picker models. handleAction either
 * builds a picker model from the reason list with the chosen key and sends it, or stores the
 * reason picked by name. Any other action throws.
 */
package cancelorder

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.checkout.orderlist.PreCheckoutUiMapper
import app.file.IllegalBranchException
import app.util7.ByteUtil
import app.home.ActionDispatcher as JobCompletionMap
import com.lcw.feature.checkout.domain.model.orderdetail.cancelreason.CancelReason
import com.lcw.feature.component.selection.model.SelectionListUiModel
import com.belrator.android.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import ui.loading.LoadingViewModel

class CancelReasonViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val stringProvider: PreCheckoutUiMapper
) : LoadingViewModel() {

    @Suppress("UNCHECKED_CAST")
    private val reasonList: List<CancelReason> by ByteUtil.lazyValue(JobCompletionMap(this, 26) as () -> List<CancelReason>)

    /** The screen's arguments, as the reasons' lazy loader (app.home.ActionDispatcher kind 26) reads them. */
    val arguments: SavedStateHandle get() = savedStateHandle

    private val _uiState = MutableStateFlow(
        CancelOrderReasonViewState(
            cancelOrderReasonTitle = stringProvider.stringResources.getString(R.string.orderCancellationForm),
            reasonForCancel = stringProvider.stringResources.getString(R.string.pickOrderCancelReason),
            keepGoing = stringProvider.stringResources.getString(R.string.continueText),
            pleaseCancelOrderReason = stringProvider.stringResources.getString(R.string.returnReasonMessagePlaceholder),
            selectReasonForCancellation = stringProvider.stringResources.getString(R.string.orderCancelReasonHint),
            cancel = stringProvider.stringResources.getString(R.string.cancel)
        )
    )
    val uiState: StateFlow<CancelOrderReasonViewState> = _uiState.asStateFlow()
    private val _selectedReasonState = MutableStateFlow(AddressListEvent(null))
    /**
     * With SharingStarted.Lazily this copy follows _selectedReasonState only once something
     * collects it, and until then its value stays the empty initial state; handleAction reads the
     * chosen key from this copy.
     */
    val selectedReasonState = _selectedReasonState.stateIn(viewModelScope, SharingStarted.Lazily, _selectedReasonState.value)
    /**
     * A buffered channel: trySend hands a model over without waiting, and each model reaches one
     * collector, waiting in the buffer if none is collecting yet.
     */
    private val _eventFlow = Channel<CardPointInfoSerializer>(Channel.BUFFERED)
    val eventFlow = _eventFlow.receiveAsFlow()

    /** The streams under the names the dialog's collector reads them by. */
    val viewState get() = uiState
    val reasonState get() = selectedReasonState
    val effects get() = eventFlow

    fun handleAction(action: CancelReasonAction) {
        if (action == CancelReasonAction.Load) {
            val reasons = reasonList
            // The chosen reason's key, or an empty key when none is chosen.
            val selectedReason = selectedReasonState.value.reason?.reasonKey.orEmpty()
            val strings = stringProvider.stringResources
            
            // Keeps the reasons' order, so n reasons give n items.
            val selectionItems = reasons.map { reason ->
                SelectionListUiModel(
                    selectionKey = reason.reasonKey,
                    selectionValue = reason.reasonDescription
                )
            }
            
            val cancel = strings.getString(R.string.cancel)
            val apply = strings.getString(R.string.choose)
            val title = strings.getString(R.string.orderCancelReason)
            
            val model = CardPointInfoSerializer(
                selectedKey = selectedReason,
                cancel = cancel,
                apply = apply,
                title = title,
                selectionList = selectionItems
            )
            _eventFlow.trySend(model)
        } else if (action is OnSelectReason) {
            // Compare-and-set loop: if another write changes the state between the read and the
            // set, the new state is built again from a fresh read.
            do {
                val current = _selectedReasonState.value
                // Matches by description only, so the action's key is not used here. Of two
                // reasons with the same description the first wins, and a name with no match sets
                // the choice to null.
                val selected = reasonList.firstOrNull { it.reasonDescription == action.reasonName }
                val newState = AddressListEvent(selected)
            } while (!_selectedReasonState.compareAndSet(current, newState))
        } else {
            // Any action other than Load and OnSelectReason throws.
            throw IllegalBranchException(0)
        }
    }
}
