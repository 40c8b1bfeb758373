package app.payment.valu

import androidx.lifecycle.viewModelScope
import app.payment.card.PaymentRepository
import com.obremex.obremex_sdk.data.model.request.valu.ValuTenureInquiryRequest
import com.obremex.obremex_sdk.data.model.response.ValuTenuresInquiryResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import mobile.MobileNumberViewModel
import ui.header.HeaderViewModel

/**
 * The valU screen's state: the customer's phone number asks for valU's plans (sent to the number's
 * owner, whose last four digits confirm them); a failed request's text goes out as the error and
 * with the screen's events.
 */
class ValuPaymentViewModel(private val repository: PaymentRepository) : HeaderViewModel(), MobileNumberViewModel {

    val viewEvents: SharedFlow<Any?>
        get() = events

    /** The scope the screen's pay button launches the request in. */
    val scope: CoroutineScope
        get() = viewModelScope

    private val errors = MutableSharedFlow<String?>()

    /** What the screen's collectors (ValuLoadCoroutine) take: a failure's text, a message by its string id, and valU's plans for the phone number until the screen has moved on with them. */
    val simpleResponseStateFlow: SharedFlow<String?> = errors
    val messageIdState = MutableSharedFlow<Int?>()
    val valuLiveData = MutableStateFlow<ValuTenuresInquiryResponse?>(null)

    /** A mobile number the pay button refused: its message's string id goes to the screen. */
    override fun emitError(messageRes: Int) {
        viewModelScope.launch { messageIdState.emit(messageRes) }
    }

    /** Asks valU for the plans of [request]'s phone number. */
    fun inquireTenures(request: ValuTenureInquiryRequest) {
        viewModelScope.launch {
            loadingState.value = true
            try {
                valuLiveData.value = repository.valuTenuresInquiry(request)
            } catch (e: Exception) {
                errors.emit(e.message)
                emitEvent(e.message)
            } finally {
                loadingState.value = false
            }
        }
    }
}
