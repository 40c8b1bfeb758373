package app.wallet

import app.payment.card.CartRepository
import com.obremex.obremex_sdk.data.model.request.PayWalletRequest
import com.obremex.obremex_sdk.data.model.response.wallet.PayWalletDto
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.merge
import ui.header.HeaderViewModel

/** The mobile wallet screen's state: the payment method the screen was opened with. */
class WalletViewModel(val repository: CartRepository) : HeaderViewModel() {

    /** The screen's payment method; the screen sets it from its arguments. */
    val paymentMethod = MutableStateFlow<PaymentMethod?>(null)

    /** The same method under the name the pay button's handler reads it by. */
    val method: MutableStateFlow<PaymentMethod?> get() = paymentMethod

    /** The screen's state (its payment method) under the name the screen's collector reads it by. */
    val stateFlow: StateFlow<PaymentMethod?> get() = paymentMethod

    /** The wallet's answers to a payment, for the screen to open the success or fail screen with. */
    val payAnswers = MutableSharedFlow<PayWalletDto>()

    /** The base's one-off events (a failed request's text) and the pay answers, as the collector reads them. */
    val eventFlow: Flow<Any?> get() = merge(events, payAnswers)

    /** Pays with the mobile wallet: its answer goes out to the screen, a failed request's text too. */
    suspend fun payWallet(request: PayWalletRequest) {
        try {
            payAnswers.emit(repository.client.api.payWallet(request))
        } catch (e: Exception) {
            emitEvent(e.message)
        } finally {
            loadingState.value = false
        }
    }

    /** Shows the error with the string resource [messageRes] (a mobile number too short to send). */
    suspend fun emitError(messageRes: Int) = emitCommand(messageRes)
}
