package app.payment.tabby

import androidx.lifecycle.viewModelScope
import repository.BuyNowPayLaterRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ui.header.HeaderViewModel
import java.util.regex.Pattern

class TabbyViewModel(
    val repository: BuyNowPayLaterRepository
): HeaderViewModel() {

    /**
     * With no replay, events emitted while nothing is collecting are dropped.
     */
    val eventFlow: MutableSharedFlow<Any?> = MutableSharedFlow()

    /** A failed payment's text (the screen opens the fail screen with it) and messages as string resources. */
    val errorFlow: MutableSharedFlow<String?> = MutableSharedFlow()
    val messageIdFlow: MutableSharedFlow<Int?> = MutableSharedFlow()

    @JvmField val emailState: MutableStateFlow<String> = MutableStateFlow("")
    val mobileState: MutableStateFlow<String> = MutableStateFlow("")

    // Emits the current email and mobile values together whenever either changes
    val formValidator: Flow<List<String>> = combine(emailState, mobileState) { email, mobile -> listOf(email, mobile) }

    fun isValidEmail(email: String): Boolean {
        val pattern = Pattern.compile("^[A-Za-z\\d._%]+@[A-Za-z\\d-]+\\.[A-Za-z]{2,}(\\.[A-Za-z]{2,})?$")
        val doubleDotPattern = Pattern.compile("\\.\\.")
        return pattern.matcher(email).matches() && !doubleDotPattern.matcher(email).find()
    }

    /** The same flows under the names the Tabby screen collects them by. */
    val dataState: Flow<String?>
        get() = errorFlow
    val currentDisplay: Flow<Int?>
        get() = messageIdFlow
    val navigationEvents: Flow<Any?>
        get() = eventFlow
    val retryStatus: Flow<List<String>>
        get() = formValidator

    /** The pay call's loading state, answer and failure, as the checkout's payment hub (CheckoutLambda kind 22) reads them. */
    val isLoading: MutableStateFlow<Boolean> get() = loadingState
    val paymentEvents: MutableSharedFlow<Any?> get() = eventFlow

    fun showError(message: String?) {
        viewModelScope.launch { errorFlow.emit(message) }
    }

    /** A message to show, by resource id (an invalid mobile number or e-mail). */
    suspend fun emitMessage(messageId: Int) {
        messageIdFlow.emit(messageId)
    }
}
