package tamara

import repository.BuyNowPayLaterRepository as CardPaymentRepository
import combine.CombineTransform
import app.db.FlowTransform
import ui.header.HeaderViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.regex.Pattern

class TamaraViewModel(
    val repository: CardPaymentRepository,
) : HeaderViewModel() {

    /**
     * There is no replay, so values emitted while nothing collects are dropped.
     */
    override val events = MutableSharedFlow<Any?>()
    /** A failed payment's text (the screen opens the fail screen with it) and messages as string resources. */
    val errorMessages: MutableSharedFlow<String?> = MutableSharedFlow()
    val errorResources: MutableSharedFlow<Int?> = MutableSharedFlow()
    @JvmField val phone: MutableStateFlow<String> = MutableStateFlow("")
    val email: MutableStateFlow<String> = MutableStateFlow("")
    val canSubmit = FlowTransform(phone, email, CombineTransform(3, null, 4))

    fun isValidEmail(email: String): Boolean {
        val pattern = Pattern.compile("^[A-Za-z\\d._%]+@[A-Za-z\\d-]+\\.[A-Za-z]{2,}(\\.[A-Za-z]{2,})?\$")
        if (pattern.matcher(email).matches()) {
            val doublePeriodPattern = Pattern.compile("\\.\\.")
            if (!doublePeriodPattern.matcher(email).find()) {
                return true
            }
        }
        return false
    }

    /** A failed payment's text goes out to the screen. */
    suspend fun emitError(message: String?) {
        errorMessages.emit(message)
    }

    /** A field's check failed: its message's string id goes out to the screen. */
    suspend fun emitErrorResource(messageId: Int) {
        errorResources.emit(messageId)
    }

    /** The same flows under the names the Tamara screen collects them by. */
    val dataState: Flow<String?>
        get() = errorMessages
    val currentDisplay: Flow<Int?>
        get() = errorResources
    val navigationEvents: Flow<Any?>
        get() = events
    val retryStatus: Flow<Any?>
        get() = canSubmit
}
