package app.payment.souhoola.otp

import androidx.lifecycle.viewModelScope
import app.payment.card.ApiService2
import com.obremex.obremex_sdk.data.model.request.souhoola3.Souhoola3PayRequest
import com.obremex.obremex_sdk.data.model.request.souhoola3.Souhoola3SendOTPRequest
import com.obremex.obremex_sdk.data.model.request.souhoola3.Source
import com.obremex.obremex_sdk.data.model.response.souhoola3.Souhoola3PayResponse
import com.obremex.obremex_sdk.data.model.response.souhoola3.SouhoolaSendOtpResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import ui.header.HeaderViewModel

/**
 * The Souhoola code screen's state: the code sent to the customer's phone (its answer), and the
 * resend timer restarted each time it is sent again; the code typed pays the payment (its answer);
 * a failure's text goes out with the events.
 */
class SouhoolaOtpViewModel(private val apiService: ApiService2) : HeaderViewModel() {

    val viewEvents: SharedFlow<Any?>
        get() = events

    private val codeSent = MutableSharedFlow<SouhoolaSendOtpResponse>()
    private val timerRestarts = MutableSharedFlow<Unit>()

    /** The answer once the code has been sent to the phone number's last four digits. */
    val onSendLastFour: SharedFlow<SouhoolaSendOtpResponse> = codeSent
    val onRestartTimerInVerification: SharedFlow<Unit> = timerRestarts

    private val payAnswers = MutableSharedFlow<Souhoola3PayResponse>()

    /** The payment's answer to the code typed: paid, or refused with the server's text. */
    val onPayComplete: SharedFlow<Souhoola3PayResponse> = payAnswers

    /** Pays the payment [paymentToken] with the [code] that Souhoola sent (the pay source's identifier). */
    fun pay(paymentToken: String, code: String) {
        viewModelScope.launch {
            loadingState.value = true
            try {
                payAnswers.emit(apiService.souhoola3Pay(Souhoola3PayRequest(paymentToken, Source(code))))
            } catch (e: Exception) {
                emitEvent(e.message)
            } finally {
                loadingState.value = false
            }
        }
    }

    /** Sends (again) the code of the payment [paymentToken]; the timer restarts. */
    fun resendOtp(paymentToken: String) {
        viewModelScope.launch {
            loadingState.value = true
            try {
                codeSent.emit(apiService.souhoola3SendOtp(Souhoola3SendOTPRequest(paymentToken)))
                timerRestarts.emit(Unit)
            } catch (e: Exception) {
                emitEvent(e.message)
            } finally {
                loadingState.value = false
            }
        }
    }
}
