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
import storage.TempStore

class EvaluationViewModel(
    private val navigator: Navigator,
    strings: StringsProvider,
    private val authManager: CustomerSessionStore,
    private val tempStore: TempStore,
) : LoadingViewModel() {

    /**
     * Built once from the strings at construction. The backing MutableStateFlow is not kept, so
     * this state never changes afterwards.
     */
    val uiState: StateFlow<ProductEvaluationSuccessViewState> =
        MutableStateFlow(setupSuccess(strings.localizedStrings)).asStateFlow()

    private val loadingState = MutableStateFlow(ProductEvaluationSuccessUiState(emptyList()))
    /**
     * Eagerly started in viewModelScope, so it mirrors loadingState for the ViewModel's whole
     * life. It starts with loadingState's current value.
     */
    val combinedState: StateFlow<ProductEvaluationSuccessUiState> = loadingState
        .onStart { }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = loadingState.value
        )

    /**
     * A rendezvous channel: trySend fails and the event is lost unless a collector is already
     * waiting. Each event reaches one collector only.
     */
    private val _eventChannel = Channel<Any>()
    val eventFlow = _eventChannel.receiveAsFlow()

    private fun setupSuccess(localizedStrings: LocalizedStrings): ProductEvaluationSuccessViewState {
        with(localizedStrings) {
            return ProductEvaluationSuccessViewState(
                title = getString(R.string.thanksForYourRating),
                paragraph = getString(R.string.thanksForYourRating),
                productDetailCtaButtonText = getString(R.string.continueShopping),
                showWaitingForEvaluationText = getString(R.string.otherWaitingEvaluations),
            )
        }
    }

    fun handleAction(action: ProductEvaluationEvent) {
        when (action) {
            is OnWaitingForEvaluationClick -> {
                _eventChannel.trySend(NavigateToWaitingEvaluations)
            }

            is OnProductDetailClick -> {
                // Written before the event is sent, so the value is already under "evaluation"
                // when the navigation event is handled.
                tempStore.values["evaluation"] = action.evaluation
                _eventChannel.trySend(NavigateToProductDetail)
            }

            is OnNavigationClick -> {
                // Destructuring uses the action's component1 to component4, in that order.
                val (first, second, third, fourth) = action
                _eventChannel.trySend(Navigate(first, second, third, fourth))
            }
        }
    }
}
