package obremex.otp

import androidx.lifecycle.viewModelScope
import app.checkout.flow.CheckoutLambda
import app.payment.card.CardRepository
import com.obremex.obremex_sdk.data.model.request.card.OmanNetConfirmOtpRequest
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ui.header.HeaderViewModel

/**
 * The OmanNet OTP screen's state: the card repository its code confirmation runs on, the loading state, the
 * confirmation's answer (the payment, handed to the screen) and a failure's text. The checkout's payment hub
 * reads it under the name OmanNetViewModel.
 */
class OmanNetOtpViewModel(val repository: CardRepository) : HeaderViewModel() {

    /** The base's loading state, as the confirmation clears it and the screen shows it. */
    val isLoading: MutableStateFlow<Boolean> get() = loadingState

    val uiState: StateFlow<Boolean> get() = loading

    private val failures = MutableSharedFlow<String?>()

    /** A failed confirmation's text; the screen opens the fail screen with it. */
    val otpResults: SharedFlow<String?> = failures

    /** The confirmed payment's answer. */
    val paymentEvents = MutableSharedFlow<Any?>()

    val otpStatus: SharedFlow<Any?> get() = paymentEvents

    /** Sends the typed code of the payment (the checkout's payment hub's OmanNet call, kind 21), whose answer or failure it hands on. */
    fun confirmOtp(request: OmanNetConfirmOtpRequest) {
        viewModelScope.launch { CheckoutLambda(this@OmanNetOtpViewModel, request, null, 21).invoke(null) }
    }

    fun showError(message: String?) {
        viewModelScope.launch { failures.emit(message) }
    }
}
