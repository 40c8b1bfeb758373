package postpay

import app.payment.card.CartRepository as CardConfig
import java.util.regex.Pattern
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import ui.header.HeaderViewModel

class PostPayViewModel(val config: CardConfig) : HeaderViewModel() {

    override val events = MutableSharedFlow<Any?>()

    /** A failed pay call's text (the fail screen opens with it) and a message to show, by resource id. */
    val stateFlow = MutableStateFlow<String?>(null)
    val messageIdFlow = MutableStateFlow<Int?>(null)

    val firstInputState = MutableStateFlow("")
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
}
