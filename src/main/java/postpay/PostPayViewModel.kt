package postpay

import androidx.lifecycle.viewModelScope
import app.checkout.flow.CheckoutLambda
import app.payment.card.CartRepository as CardConfig
import com.belrator.android.R
import com.obremex.obremex_sdk.data.model.request.post_pay.PayPostPayRequest
import kotlinx.coroutines.CoroutineScope
import java.util.regex.Pattern
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import repository.BuyNowPayLaterRepository
import ui.header.HeaderViewModel

class PostPayViewModel(val config: CardConfig) : HeaderViewModel() {

    override val events = MutableSharedFlow<Any?>()

    /** A failed pay call's text (the fail screen opens with it) and a message to show, by resource id. */
    val stateFlow = MutableStateFlow<String?>(null)
    val messageIdFlow = MutableStateFlow<Int?>(null)

    @JvmField val firstInputState = MutableStateFlow("")
    val secondInputState = MutableStateFlow("")

    /**
     * Emits both inputs as a two-element list whenever either one changes. The first emission
     * holds the two initial empty strings.
     */
    val validationFlow = combine(firstInputState, secondInputState) { firstInput, secondInput ->
        listOf(firstInput, secondInput)
    }

    fun isValidEmail(email: String): Boolean =
        Pattern.compile("^[A-Za-z\\d._%]+@[A-Za-z\\d-]+\\.[A-Za-z]{2,}(\\.[A-Za-z]{2,})?$")
            .matcher(email)
            .matches() &&
                !Pattern.compile("\\.\\.").matcher(email).find() //check for ..

    /**
     * The pay call as the checkout's payment hub (CheckoutLambda kind 17) makes it: the buy-now-pay-later calls over the
     * config's API client, the base's loading state, the payment's answer (handed to the screen as an event) and a
     * failure's text (the fail screen opens with it).
     */
    val repository: BuyNowPayLaterRepository get() = BuyNowPayLaterRepository(config.client)
    val isLoading: MutableStateFlow<Boolean> get() = loadingState
    val paymentEvents: MutableSharedFlow<Any?> get() = events

    fun showError(message: String?) {
        stateFlow.value = message
    }

    /** A message to show, by resource id (an invalid mobile number or e-mail). */
    fun showError(messageId: Int) {
        messageIdFlow.value = messageId
    }

    /** The form's e-mail (the first input, as FieldTextListener fills it) and mobile number, under the names the screen's binding reads them by. */
    val email: MutableStateFlow<String> get() = firstInputState
    val mobileNumber: MutableStateFlow<String> get() = secondInputState
    val uiScope: CoroutineScope get() = viewModelScope

    fun emitMobileNumberError() = showError(R.string.obremex_sdk_error_invalid_mobile)
    fun emitEmailError() = showError(R.string.obremex_sdk_invalid_email)

    /** Pays with PostPay as the payment hub does (CheckoutLambda kind 17): the answer goes out as an event, a failure's text as the error. */
    suspend fun payWithPostPay(request: PayPostPayRequest) {
        CheckoutLambda(this, request, null, 17).invoke(null)
    }
}
