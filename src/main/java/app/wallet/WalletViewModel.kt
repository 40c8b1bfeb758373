package app.wallet

import app.payment.card.CartRepository
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import ui.header.HeaderViewModel

/** The mobile wallet screen's state: the payment method the screen was opened with. */
class WalletViewModel(val repository: CartRepository) : HeaderViewModel() {

    /** The screen's payment method; the screen sets it from its arguments. */
    val paymentMethod = MutableStateFlow<PaymentMethod?>(null)

    /** The same method under the name the pay button's handler reads it by. */
    val method: MutableStateFlow<PaymentMethod?> get() = paymentMethod

    /** The screen's state (its payment method) under the name the screen's collector reads it by. */
    val stateFlow: StateFlow<PaymentMethod?> get() = paymentMethod

    /** The base's one-off events (a failed request's text) under the name the collector reads them by. */
    val eventFlow: SharedFlow<Any?> get() = events

    /** Shows the error with the string resource [messageRes] (a mobile number too short to send). */
    suspend fun emitError(messageRes: Int) = emitCommand(messageRes)
}
