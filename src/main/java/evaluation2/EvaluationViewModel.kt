/*
 * Drives the screen shown after a product is rated. It builds the screen's texts once from
 * localized strings and lists the customer's other products still waiting for a rating. It turns
 * user actions into one-shot navigation events. The list is read from the checkout saved state
 * when uiState starts, so the summary must already be stored under evaluation_key and the rated
 * item under evaluation. Each action goes through handleAction, which sends a navigation argument
 * on a channel that the screen collects through eventFlow.
 */
package evaluation2

import androidx.lifecycle.viewModelScope
import ui.loading.LoadingViewModel
import com.belrator.android.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import app.locale.LocalizedStrings
import navigation.Navigator
import resources.StringsProvider
import app.session4.CustomerSessionStore
import app.checkoutstate.CheckoutSavedState
import com.lcw.feature.product.domain.model.commentSummary.CommentSummaryUiModel
import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel

class EvaluationViewModel(
    private val navigator: Navigator,
    strings: StringsProvider,
    private val authManager: CustomerSessionStore,
    private val tempStore: CheckoutSavedState,
) : LoadingViewModel() {

    /**
     * Built once at construction and never updated afterwards; title and thanksForYourRating come
     * from the same string resource.
     */
    val viewState: StateFlow<ProductEvaluationSuccessViewState> =
        MutableStateFlow(setupSuccess(strings.localizedStrings)).asStateFlow()

    /**
     * Starts as an empty list; with SharingStarted.Eagerly the onStart block runs as soon as the
     * view model is created, inside viewModelScope.
     */
    private val loadingState = MutableStateFlow(ProductEvaluationSuccessUiState(emptyList()))
    val uiState: StateFlow<ProductEvaluationSuccessUiState> = loadingState
        .onStart {
            // The customer's other products waiting for a rating: those of the summary that the
            // evaluations screen kept, less the one just rated.
            val summary: CommentSummaryUiModel? = tempStore["evaluation_key"]
            val rated = tempStore.values["evaluation"] as? EvaluationUiModel
            // With summary items of ids 3, 5 and 8 and a rated id of 5, the list keeps 3 and 8; a
            // missing summary gives an empty list, and a missing rated item keeps every entry.
            loadingState.value = ProductEvaluationSuccessUiState(summary?.waitingForEvaluationList.orEmpty().filter { it.id != rated?.id })
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = loadingState.value
        )

    /**
     * An unlimited channel: trySend always succeeds and the event waits until a collector receives
     * it. Each event reaches one collector only.
     */
    private val _eventChannel = Channel<CheckoutArgs>(Channel.UNLIMITED)
    val eventFlow = _eventChannel.receiveAsFlow()

    private fun setupSuccess(localizedStrings: LocalizedStrings): ProductEvaluationSuccessViewState {
        with(localizedStrings) {
            return ProductEvaluationSuccessViewState(
                title = getString(R.string.thanksForYourRating),
                thanksForYourRating = getString(R.string.thanksForYourRating),
                continueShopping = getString(R.string.continueShopping),
                otherWaitingEvaluations = getString(R.string.otherWaitingEvaluations),
            )
        }
    }

    fun handleAction(action: ProductEvaluationEvent) {
        when (action) {
            is OnWaitingForEvaluationClick -> {
                // The picked item is stored under evaluation before navigating, the same key
                // uiState reads as the rated item, so the next screen can find it.
                tempStore.values["evaluation"] = action.evaluation
                _eventChannel.trySend(NavigateToWaitingEvaluations)
            }

            is OnProductDetailClick -> {
                _eventChannel.trySend(NavigateToProductDetail(action.optionId, action.modelId, action.title, action.position))
            }

            is OnNavigationClick -> {
                // Destructuring takes the first four component functions of OnNavigationClick in
                // declared order and hands them to Navigate in that same order.
                val (first, second, third, fourth) = action
                _eventChannel.trySend(Navigate(first, second, third, fourth))
            }
        }
    }

    fun onProductDetailClick(optionId: Long, modelId: Long, title: String, position: Int) =
        handleAction(OnProductDetailClick(optionId, modelId, title, position))

    fun onWaitingForEvaluationClick(evaluation: EvaluationUiModel, position: Int) =
        handleAction(OnWaitingForEvaluationClick(evaluation, position))

    /** The start-shopping button: the screen goes back to where the shopping was left. */
    fun onContinueShoppingClick() {
        _eventChannel.trySend(ContinueShopping)
    }
}
