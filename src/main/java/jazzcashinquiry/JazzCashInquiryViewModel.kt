package jazzcashinquiry

import androidx.lifecycle.viewModelScope
import app.payment.card.CartRepository
import com.obremex.obremex_sdk.data.model.request.jazzCash.JazzCashInquiryRequest
import com.obremex.obremex_sdk.data.model.response.jazzCash.PayJazzCashResponse
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ui.header.HeaderViewModel

/**
 * The JazzCash inquiry screen's state: how a pending JazzCash payment stands, asked with its
 * transaction; the answer, or the failure's text, goes out to the screen.
 */
class JazzCashInquiryViewModel(private val repository: CartRepository) : HeaderViewModel() {

    private val errors = MutableSharedFlow<String?>()
    val errorText: SharedFlow<String?> = errors

    private val messages = MutableSharedFlow<Int?>()
    val messageRes: SharedFlow<Int?> = messages

    private val responses = MutableSharedFlow<PayJazzCashResponse?>()
    val jazzCashResponse: SharedFlow<PayJazzCashResponse?> = responses

    /** The loading flag, as the screen's state collector reads it. */
    val stateFlow: StateFlow<Boolean> get() = loading

    /** Asks how the payment of [paymentMethod] with [transactionId] stands. */
    fun inquire(paymentMethod: PaymentMethod, transactionId: String) {
        viewModelScope.launch {
            loadingState.value = true
            try {
                responses.emit(repository.inquiryJazzCash(JazzCashInquiryRequest(paymentMethod.key, transactionId)))
            } catch (e: Exception) {
                errors.emit(e.message)
            } finally {
                loadingState.value = false
            }
        }
    }
}
