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

    private val plans = MutableSharedFlow<ValuTenuresInquiryResponse>()
    private val payments = MutableSharedFlow<ValuTenuresInquiryResponse>()
    private val errors = MutableSharedFlow<String?>()

    /** valU's plans for the phone number, once asked for. */
    val onSendLastFour: SharedFlow<ValuTenuresInquiryResponse> = plans

    /** The plans again once the screen moves on to choosing one. */
    val onPayComplete: SharedFlow<ValuTenuresInquiryResponse> = payments
    val error: SharedFlow<String?> = errors

    /** The same under the names the screen's merged collectors (ValuLoadCoroutine) read them by: the error text, a message by its string id, and the plans until the screen has moved on with them. */
    val simpleResponseStateFlow: SharedFlow<String?>
        get() = error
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
                val answer = repository.valuTenuresInquiry(request)
                plans.emit(answer)
                payments.emit(answer)
                valuLiveData.value = answer
            } catch (e: Exception) {
                errors.emit(e.message)
                emitEvent(e.message)
            } finally {
                loadingState.value = false
            }
        }
    }
}
