package payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import repository.ForsaRepository

/**
 * The instalment payment's view model (MultiActionSuspendLambda kind 13): the plan the customer
 * picked, the amount, the loading flag, the payment answers it passes on and the errors it shows.
 */
class PaymentViewModel(val repository: ForsaRepository, val amount: Double) : ViewModel() {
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
