package app.valu.options

import androidx.lifecycle.viewModelScope
import app.payment.card.PaymentRepository
import com.obremex.obremex_sdk.data.model.request.valu.PayValuRequest
import com.obremex.obremex_sdk.data.model.request.valu.ValuTenureInquiryRequest
import com.obremex.obremex_sdk.data.model.response.Tenure
import com.obremex.obremex_sdk.data.model.response.ValuConfig
import com.obremex.obremex_sdk.data.model.response.ValuTenuresInquiryResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import ui.header.HeaderViewModel

/**
 * The valU options screen's state: what the customer pays at once (down payment, cashback, gift
 * card), the rest of the order's total that valU finances, and valU's tenures for it, asked for
 * the customer's phone number.
 */
class ValuOptionsViewModel(private val repository: PaymentRepository) : HeaderViewModel() {

    val viewEvents: SharedFlow<Any?>
        get() = events

    /** The number valU's plans are asked for; the screen sets it from its arguments. */
    var mobileNumber: String = ""

    /** The first pass over the inputs only marks the screen as set up. */
    var initialized: Boolean = false

    val downPaymentText = MutableStateFlow("")
    val cashBackText = MutableStateFlow("")
    val giftCardText = MutableStateFlow("")

    /** The part of the total that valU finances: the total less what is paid at once. */
    val remainingAmount = MutableStateFlow(0.0)

    /** The highest down payment the screen allows. */
    var maxAmount: Double = 0.0

    /** valU's flags for the payment method (whether a down payment, cashback, gift card may be given). */
    val valuConfig = MutableStateFlow<ValuConfig?>(null)

    val tenors = MutableStateFlow<ValuTenuresInquiryResponse?>(null)
    val onTenorsError = MutableSharedFlow<String?>()
    val error = MutableSharedFlow<String?>()

    /** Whether the last tenure inquiry succeeded. */
    val status = MutableStateFlow<Boolean?>(null)

    /** The tenure the customer picked, for the summary. */
    val onNavigateToSummary = MutableSharedFlow<Tenure>()

    /** The order's total, in major units. */
    fun totalAmount(): Double = amount

    /** Asks valU for the tenures of the financed amount, with the payment method's token [key]. */
    fun getTenors(key: String) {
        viewModelScope.launch {
            loadingState.value = true
            try {
                if (valuConfig.value == null) {
                    valuConfig.value = repository.integrationFlags(key).valuConfig
                }
                val answer = repository.valuTenuresInquiry(
                    ValuTenureInquiryRequest(
                        key,
                        mobileNumber,
                        downPaymentText.value.ifEmpty { "0.0" },
                        giftCardText.value.ifEmpty { "0.0" },
                        cashBackText.value.ifEmpty { "0.0" },
                    )
                )
                tenors.value = answer
                status.value = true
            } catch (e: Exception) {
                status.value = false
                onTenorsError.emit(e.message)
                emitEvent(e.message)
            } finally {
                loadingState.value = false
            }
        }
    }

    /** Pays the chosen tenure with valU: whether it went through goes to [status], a failure's text to the screen. */
    suspend fun payValu(request: PayValuRequest) {
        try {
            repository.valuPay(request)
            status.value = true
        } catch (e: Exception) {
            status.value = false
            emitEvent(e.message)
        } finally {
            loadingState.value = false
        }
    }

    fun navigateToSummary(tenure: Tenure) {
        viewModelScope.launch { onNavigateToSummary.emit(tenure) }
    }
}
