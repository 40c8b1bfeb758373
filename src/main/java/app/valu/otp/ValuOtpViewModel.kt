package app.valu.otp

import app.payment.card.PaymentRepository
import app.payment.card.toResult
import com.obremex.obremex_sdk.data.model.request.valu.ValuConfirmOtpRequest
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import payment.TamaraPaymentDetails
import payment.result.TamaraPaymentSuccess
import ui.header.HeaderViewModel

/**
 * The valU OTP screen's state: the number the code was sent to, and the code's confirmation,
 * whose answer or failure text goes out to the screen.
 */
class ValuOtpViewModel(val repository: PaymentRepository) : HeaderViewModel() {

    /** The number the code was sent to; the screen sets it from its arguments. */
    var mobileNumber: String = ""

    /** The line that tells where the code was sent. */
    val otpText: String get() = mobileNumber

    private val failures = MutableSharedFlow<String?>()
    val stateFlow: SharedFlow<String?> = failures

    private val results = MutableSharedFlow<TamaraPaymentDetails>()
    val observableState: SharedFlow<TamaraPaymentDetails> = results

    /** Confirms the typed code; the answer, or the failure's text, goes out to the screen. */
    suspend fun confirmOtp(request: ValuConfirmOtpRequest) {
        try {
            val answer = repository.valuConfirmOtp(request)
            results.emit((answer.toResult() as? TamaraPaymentSuccess)?.value ?: TamaraPaymentDetails(errorText = answer.dataMessage))
        } catch (e: Exception) {
            failures.emit(e.message)
        } finally {
            loadingState.value = false
        }
    }
}
