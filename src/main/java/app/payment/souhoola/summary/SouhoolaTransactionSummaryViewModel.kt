package app.payment.souhoola.summary

import androidx.lifecycle.viewModelScope
import app.payment.card.CartRepository
import com.obremex.obremex_sdk.data.model.request.souhoola3.Souhoola3SendOTPRequest
import com.obremex.obremex_sdk.data.model.response.souhoola3.InstallmentsPlan
import com.obremex.obremex_sdk.data.model.response.souhoola3.SouhoolaSendOtpResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ui.header.HeaderViewModel

/**
 * The Souhoola summary screen's state: the chosen plan with its down payment and financed amount
 * (from the screen's arguments), and the confirmation that sends the customer's code; a failure's
 * text goes out with the screen's events.
 */
class SouhoolaTransactionSummaryViewModel(private val repository: CartRepository) : HeaderViewModel() {

    lateinit var installmentsPlan: InstallmentsPlan
    var downPayment: String? = null
    var financedAmount: String? = null

    /** The screen's one-off events (a failed request's text). */
    val viewEvents: SharedFlow<Any?> get() = events

    /** The answer once the customer's code has been sent; the screen sets it back to null once it has gone on. */
    val sendOtpResponse = MutableStateFlow<SouhoolaSendOtpResponse?>(null)

    /** The same answer under the name the summary screen collects it by. */
    val fetchUserCodeReady: StateFlow<SouhoolaSendOtpResponse?> get() = sendOtpResponse

    /** Confirms the summary: the code is sent to the customer for the payment [paymentToken]. */
    fun confirm(paymentToken: String) {
        viewModelScope.launch {
            loadingState.value = true
            try {
                sendOtpResponse.value = repository.souhoola3SendOtp(Souhoola3SendOTPRequest(paymentToken))
            } catch (e: Exception) {
                emitEvent(e.message)
            } finally {
                loadingState.value = false
            }
        }
    }
}
