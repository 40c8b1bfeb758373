package app.payment.jazzcash

import androidx.lifecycle.viewModelScope
import coroutines.CoroutineSupport
import flows.Collector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import repository.JazzCashRepository
import app.payment.card.CartRepository
import com.obremex.obremex_sdk.data.model.request.jazzCash.JazzCashPayRequest
import com.obremex.obremex_sdk.data.model.request.jazzCash.Source
import com.obremex.obremex_sdk.data.model.response.jazzCash.PayJazzCashResponse
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ui.header.HeaderViewModel

/**
 * The JazzCash screen's state: the two fields (the national id's last six digits and the wallet's
 * number), whether both are filled, and the payment with them; its answer, or the failure's text,
 * goes out to the screen.
 */
class JazzCashViewModel(private val cartRepository: CartRepository) : HeaderViewModel() {

    /** The SDK's JazzCash calls over the same API client, as the pay body (SuspendActionRunner kind 17) reads them. */
    val repository: JazzCashRepository get() = JazzCashRepository(cartRepository.client)

    @JvmField val firstInputText = MutableStateFlow("")
    @JvmField val secondInputText = MutableStateFlow("")

    /** Both fields' texts, each time either changes. */
    val enablementFlow: Flow<List<String>> = combine(firstInputText, secondInputText) { first, second -> listOf(first, second) }

    private val errors = MutableSharedFlow<String>()
    val errorTextFlow: SharedFlow<String> = errors

    private val messages = MutableSharedFlow<Int>()
    val messageResourceFlow: SharedFlow<Int> = messages

    private val responses = MutableSharedFlow<PayJazzCashResponse>()
    val responseFlow: SharedFlow<PayJazzCashResponse> = responses

    /** The loading flag, as the screen's state collector reads it. */
    val stateFlow: StateFlow<Boolean> get() = loading

    /** Pays the payment method with the wallet's number and the national id typed in. */
    fun pay(paymentMethod: PaymentMethod) {
        val nationalId = firstInputText.value
        val mobileNumber = secondInputText.value
        viewModelScope.launch {
            loadingState.value = true
            try {
                responses.emit(cartRepository.payJazzCash(JazzCashPayRequest(paymentMethod.key, Source(mobileNumber, mobileNumber, nationalId))))
            } catch (e: Exception) {
                errors.emit(e.message.orEmpty())
            } finally {
                loadingState.value = false
            }
        }
    }

    /**
     * The pay call's answer and failure in the form the pay body (SuspendActionRunner kind 17, a compiled state machine)
     * calls them: the answer goes out on responseFlow, the failure's text on errorTextFlow.
     */
    @Suppress("UNCHECKED_CAST")
    val results: Collector get() = Collector(responses as FlowCollector<Any?>)

    fun showError(message: String?, continuation: Continuation<*>): Any? =
        CoroutineSupport.call(continuation) { errors.emit(message.orEmpty()) }
}
