package payment

import analytics.events.FeatureFlagReader
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import repository.ForsaRepository

/** The payment screen's state as the feature-state refresh (FeatureStateContinuation kind 9) sets it: whether bank transfer is offered. */
data class PaymentUiState(val isBankTransferEnabled: Boolean = false)

/**
 * The instalment payment's view model (MultiActionSuspendLambda kind 13): the plan the customer
 * picked, the amount, the loading flag, the payment answers it passes on and the errors it shows;
 * its state and the feature flags the feature-state refresh reads.
 */
class PaymentViewModel(val repository: ForsaRepository, val amount: Double, val featureFlags: FeatureFlagReader) : ViewModel() {
    val uiState = MutableStateFlow(PaymentUiState())

    /** A picked plan: its number of months and its id. */
    data class Plan(val months: Int, val planId: String)

    val planState = MutableStateFlow<Plan?>(null)
    val isLoading = MutableStateFlow(false)
    val paymentEvents = MutableSharedFlow<Any?>()
    val errors = MutableSharedFlow<String?>()

    fun handleError(message: String?) {
        viewModelScope.launch { errors.emit(message) }
    }
}
