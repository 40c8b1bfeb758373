package checkout.savedcards

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.lifecycle.viewModelScope
import app.base.FlowOperators
import app.callbacks.MasterPassPaymentInfo
import app.cards.CardRequestBlock
import app.flow.FlowBuilders
import app.core.EventListener2
import app.savedcards.CardsAdapterUIModel
import app.locale.LocalizedStrings
import app.navigation2.Navigator
import app.session4.CustomerSessionStore
import app.weltenix.FactoryDispatcher
import app.statesource.StateLoader
import app.statesource.StateSource
import api.SuccessResult
import api.failureResult
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import loading.LoadingType
import app.viewmodel.ServiceContainer
import com.belrator.android.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SavedCardsViewModel(val navigator: Navigator, val resourceHolder: EventListener2, val analytics: ServiceContainer, val stringResourceManager: LocalizedStrings, authManager: CustomerSessionStore) : FlowOperators(), StateSource {

    /**
     * The card load that the init block starts (FactoryDispatcher kind 14; set before the init block runs): the customer's saved MasterPass cards,
     * each with its bank's card image. MasterPassPaymentInfo kind 18 puts a loaded list into the state.
     */
    /** The card source under the name the merged card steps read it by (SwitchInvoker kind 3 loads bank card images). */
    val cardRepository: ServiceContainer get() = analytics

    override val loader = StateLoader { _, _ ->
        flow {
            emit(
                try {
                    SuccessResult(analytics.getSavedCards())
                } catch (e: Exception) {
                    failureResult(e)
                }
            )
        }
    }

    // Named off LoadingViewModel.stateFlow, the loading state of the base. Before init, whose load
    // can answer before the constructor ends.
    internal val cardsState = MutableStateFlow(MySavedCardsState(emptyList()))

    /**
     * Cards are only requested when the signed-in customer's email is non-empty. Otherwise no load
     * is started from here.
     */
    init {
        if (authManager.getCustomer().email.isNotEmpty())
            FlowBuilders.onEachItem(MasterPassPaymentInfo(this, null, 18), loadContent(LoadingType.Default, FactoryDispatcher(this, 14)))
                .launchIn(viewModelScope)
    }

    val cargoReadOnlyFlow: StateFlow<MySavedCardsState> = cardsState.asStateFlow()
    val messageReadOnlyFlow = MutableStateFlow(MySavedCardViewState(stringResourceManager)).asStateFlow()
    /**
     * A Channel created this way is unlimited. trySend always succeeds, and the event waits until a
     * collector receives it. receiveAsFlow lets this flow be collected again after a collector
     * stops.
     */
    val eventChannel = Channel<Any>(Channel.UNLIMITED)
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * A card load as a flow (the merged reload, app.checkout.orderlist.MultiStepSuspendLambda kind
     * 18, collects it): [block]'s answer, counted by the loader while it runs.
     */
    fun loadCards(block: suspend () -> Any?): Flow<Any?> = loadSuspend(block = block)

    /** The flows and the action entry under the names the screen's collector reads them by. */
    val viewState: StateFlow<MySavedCardViewState> get() = messageReadOnlyFlow
    val uiState: StateFlow<MySavedCardsState> get() = cargoReadOnlyFlow
    val effects get() = eventFlow

    fun onAction(action: SavedCardsAction) = handleAction(action)

    /** A delete tap on a card row, as the screen's adapter hands it on: asks to confirm it. */
    fun handleAction(cardsAdapterUIModel: CardsAdapterUIModel) = handleAction(OnDeleteCardClick(cardsAdapterUIModel))

    fun handleAction(action: SavedCardsAction) {
        when (action) {
            is OnDeleteCardClick -> {
                // The alias is inserted into the localized message, then made bold in place.
                val str = stringResourceManager.formatString(R.string.confirmDeletingSavedCard , action.cardsAdapterUIModel.card.cardAlias)
                val spannableString = SpannableString(str)
                // An empty alias is skipped because indexOf("") is 0 and would give an empty span
                // at the start. As an example, if the alias "Work" is found at index 10, the bold
                // span covers 10 to 14. Only the first occurrence is bolded.
                if (action.cardsAdapterUIModel.card.cardAlias.isNotEmpty()) spannableString.setSpan(
                    StyleSpan(Typeface.BOLD), str.indexOf(action.cardsAdapterUIModel.card.cardAlias), str.indexOf(
                        action.cardsAdapterUIModel.card.cardAlias
                    ) +
                            action.cardsAdapterUIModel.card.cardAlias.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                eventChannel.trySend(ShowDeletePopup(spannableString, stringResourceManager.getString(R.string.delete), stringResourceManager.getString(R.string.giveUp), action.cardsAdapterUIModel.card))
            }

            is OnDeleteCardConfirmClick -> {
                // The delete result is handled by DeleteCardResultBlock. Collection runs in
                // viewModelScope, so it is cancelled if the view model is cleared mid-request.
                requestFlow(CardRequestBlock(this, action.card, null, 2))
                    .onEach(DeleteCardResultBlock(this, null, 0))
                    .launchIn(viewModelScope)
            }
            CardPointInfo -> {
                eventChannel.trySend(NavigateUp)
            }
            DiffItemCallback -> {
                eventChannel.trySend(ShowError)
            }
        }
    }
}
