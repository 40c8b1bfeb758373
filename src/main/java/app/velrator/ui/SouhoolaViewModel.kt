package app.velrator.ui

import androidx.lifecycle.viewModelScope
import app.payment.card.ApiService2
import com.obremex.obremex_sdk.data.model.request.souhoola3.Souhoola3InstallmentPlansRequest
import com.obremex.obremex_sdk.data.model.response.souhoola3.Souhoola3InstallmentPlansResponse
import com.obremex.obremex_sdk.ui.payment_methods.eg.oblevia.otp_verification.Event
import com.obremex.obremex_sdk.ui.payment_methods.eg.souhoola.ApiResult
import com.obremex.obremex_sdk.ui.payment_methods.eg.souhoola.OTPConfirm
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import ui.header.HeaderViewModel

/**
 * The Souhoola screen's state: the customer's phone number and PIN ask for the installment plans,
 * which the screen takes to the options screen; a failure's text goes to the fail screen. The
 * phone, code and authorization answers are handed to the screen once each.
 */
class SouhoolaViewModel(private val apiService: ApiService2) : HeaderViewModel() {

    /** A failed request's text (the screen opens the fail screen with it). */
    val errorTextFlow = MutableStateFlow<String?>(null)

    /** A message to show, as a string resource. */
    val messageFlow = MutableStateFlow<Int?>(null)

    /** The plans for the phone number and PIN; the screen clears it once it has moved on. */
    val installmentPlansFlow = MutableStateFlow<Souhoola3InstallmentPlansResponse?>(null)

    private val phoneAnswers = MutableSharedFlow<Event<ApiResult<Any?>>>(replay = 1)
    private val codeAnswers = MutableSharedFlow<Event<ApiResult<OTPConfirm>>>(replay = 1)
    private val authorizeAnswers = MutableSharedFlow<Event<ApiResult<Any?>>>(replay = 1)

    val phoneVerified: SharedFlow<Event<ApiResult<Any?>>> = phoneAnswers
    val otpVerified: SharedFlow<Event<ApiResult<OTPConfirm>>> = codeAnswers
    val authorize: SharedFlow<Event<ApiResult<Any?>>> = authorizeAnswers

    /** Asks for the plans of the payment [paymentToken] for the customer's [phoneNumber] and [pinCode]. */
    fun getInstallmentPlans(paymentToken: String, phoneNumber: String, pinCode: String) {
        viewModelScope.launch {
            loadingState.value = true
            try {
                val plans = apiService.souhoola3InstallmentPlans(Souhoola3InstallmentPlansRequest(paymentToken, phoneNumber, pinCode))
                installmentPlansFlow.value = plans
                phoneAnswers.emit(Event(ApiResult.Success(plans)))
            } catch (e: Exception) {
                errorTextFlow.value = e.message
                phoneAnswers.emit(Event(ApiResult.Error(e)))
            } finally {
                loadingState.value = false
            }
        }
    }
}
