package app.valu.options

import app.payment.card.toResult
import payment.TamaraPaymentDetails
import payment.result.TamaraPaymentFailure
import payment.result.TamaraPaymentSuccess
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

    /** The valU payment's answer (its code to confirm, paid or refused), which the screen goes on with. */
    val status = MutableStateFlow<TamaraPaymentDetails?>(null)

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
            } catch (e: Exception) {
                onTenorsError.emit(e.message)
                emitEvent(e.message)
            } finally {
                loadingState.value = false
            }
        }
    }

    /** Pays the chosen tenure with valU: its answer goes to [status] (a refusal as its text), a failed request's text to the screen. */
    suspend fun payValu(request: PayValuRequest) {
        try {
            status.value = when (val answer = repository.valuPay(request).toResult()) {
                is TamaraPaymentSuccess -> answer.value
                is TamaraPaymentFailure -> TamaraPaymentDetails(errorText = answer.message)
            }
        } catch (e: Exception) {
            emitEvent(e.message)
        } finally {
            loadingState.value = false
        }
    }

    fun navigateToSummary(tenure: Tenure) {
        viewModelScope.launch { onNavigateToSummary.emit(tenure) }
    }
}
