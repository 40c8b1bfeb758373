package tamara

import app.payment.card.CartRepository as CardPaymentRepository
import combine.CombineTransform
import app.db.FlowTransform
import ui.header.HeaderViewModel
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
    val phone: MutableStateFlow<String> = MutableStateFlow("")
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
}
