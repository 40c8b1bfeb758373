package app.payment.easypaisa

import coroutines.CoroutineSupport
import flows.Collector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import payment.TamaraPaymentDetails
import repository.EasypaisaRepository
import ui.header.HeaderViewModel

/**
 * The Easypaisa screen's view model: the header and the messages the screen shows (its base's),
 * the two fields of the form, and the payment's answer or failure.
 */
class EasyPaisaViewModel(val repository: EasypaisaRepository) : HeaderViewModel() {
    /** A failed payment's text (the screen opens the fail screen with it) and messages as string resources. */
    val errorFlow: MutableSharedFlow<String?> = MutableSharedFlow()
    val stringFlow: MutableSharedFlow<Int?> = MutableSharedFlow()

    /** The payment's answer. */
    val detailsFlow: MutableSharedFlow<TamaraPaymentDetails?> = MutableSharedFlow()

    /** The form's two fields, as the binding's field listener fills them. */
    @JvmField val phoneState: MutableStateFlow<String> = MutableStateFlow("")
    @JvmField val cnicState: MutableStateFlow<String> = MutableStateFlow("")

    /** Both fields whenever either changes, the phone number first. */
    val formFlow: Flow<List<String>> = combine(phoneState, cnicState) { phone, cnic -> listOf(phone, cnic) }

    /**
     * The pay call's answer and failure in the form the pay body (SuspendActionRunner kind 3, a compiled state machine)
     * calls them: the answer goes out on detailsFlow, the failure's text on errorFlow.
     */
    @Suppress("UNCHECKED_CAST")
    val results: Collector get() = Collector(detailsFlow as FlowCollector<Any?>)

    fun showError(message: String?, continuation: Continuation<*>): Any? =
        CoroutineSupport.call(continuation) { errorFlow.emit(message) }
}
