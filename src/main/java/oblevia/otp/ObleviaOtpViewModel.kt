package oblevia.otp

import androidx.lifecycle.viewModelScope
import app.payment.card.CartRepository
import com.obremex.obremex_sdk.data.model.request.oblevia.ObleviaLoanRequest
import com.obremex.obremex_sdk.data.model.request.oblevia.ObleviaResendOtpRequest
import com.obremex.obremex_sdk.data.model.response.oblevia.pay.ObleviaPayDTO
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import com.obremex.obremex_sdk.ui.payment_methods.eg.oblevia.otp_verification.ApiResult
import com.obremex.obremex_sdk.ui.payment_methods.eg.oblevia.otp_verification.Event
import com.obremex.obremex_sdk.ui.payment_methods.eg.oblevia.otp_verification.OtpVerificationResponse
import com.obremex.obremex_sdk.ui.payment_methods.eg.oblevia.otp_verification.ResendOtpResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import ui.header.HeaderViewModel
import ui.header.PostedResult

/**
 * The Oblevia code screen's state: the number the code was sent to, the typed code's check (the
 * loan is submitted with it) and the code's resending, each answer handed to the screen once.
 */
class ObleviaOtpViewModel(private val repository: CartRepository) : HeaderViewModel() {

    /** The repository under the name the merged suspend block (SuspendBlock kind 19) reads it by. */
    val obleviaRepository: CartRepository get() = repository

    /** The loan's answer as that block posts it: the last answer. */
    val loanResult = PostedResult()

    /** The number the code was sent to; the screen sets it from its arguments. */
    var mobileNumber: String = ""

    private val verified = MutableSharedFlow<Event<ApiResult<OtpVerificationResponse>>>(replay = 1)
    val otpVerified: SharedFlow<Event<ApiResult<OtpVerificationResponse>>> = verified

    /** The loan's failure text and its answer, under the names the merged collector (OtpVerificationCoroutine) reads them by. */
    val errorMessage = MutableSharedFlow<String?>()
    val payResult = MutableSharedFlow<ObleviaPayDTO?>()

    private val resent = MutableSharedFlow<Event<ApiResult<ResendOtpResponse>>>(replay = 1)
    val resendOtp: SharedFlow<Event<ApiResult<ResendOtpResponse>>> = resent

    /** Submits the loan with the typed [otp]: it is verified when the payment succeeded. */
    fun verifyOtp(paymentMethod: PaymentMethod, reference: String, otp: String) {
        viewModelScope.launch {
            loadingState.value = true
            val result = try {
                val answer = repository.obleviaSubmitLoan(ObleviaLoanRequest(paymentMethod.key, reference, otp))
                payResult.emit(answer)
                ApiResult.Success(OtpVerificationResponse(answer.success == "true", answer.dataMessage ?: answer.data?.message))
            } catch (e: Exception) {
                errorMessage.emit(e.message)
                ApiResult.Error(e.message)
            } finally {
                loadingState.value = false
            }
            // A paid loan goes to the success screen through payResult alone (with its transaction), and a
            // failure to the fail screen through errorMessage: the screen's check hears of a refused code.
            if (result is ApiResult.Success && result.data.isOtpVerified != true) verified.emit(Event(result))
        }
    }

    /** Asks for the code to be sent again. */
    fun resendCode(paymentMethod: PaymentMethod, reference: String) {
        viewModelScope.launch {
            val result = try {
                repository.obleviaResendOtp(ObleviaResendOtpRequest(paymentMethod.key, reference))
                ApiResult.Success(ResendOtpResponse(null))
            } catch (e: Exception) {
                ApiResult.Error(e.message)
            }
            resent.emit(Event(result))
        }
    }

    /** A failed request's text, as the merged suspend block reports it: out as an event. */
    fun showError(message: String?) {
        viewModelScope.launch { emitEvent(message) }
    }
}
