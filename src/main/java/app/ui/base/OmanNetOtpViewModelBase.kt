package app.ui.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import java.text.NumberFormat
import java.util.Locale

public open class OmanNetOtpViewModelBase() : ViewModel() {
    /**
     * With no replay or buffer, emit suspends until every current collector has taken the value,
     * and values emitted while nothing collects are lost.
     */
    private val messageFlow: MutableSharedFlow<String?> = MutableSharedFlow()
    public open val events: SharedFlow<Any?> = messageFlow
    protected val commandFlow: MutableSharedFlow<Int?> = MutableSharedFlow()
    public val commands: SharedFlow<Int?> = commandFlow
    protected val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    public val loading: LoadingFlag = LoadingFlag(loadingState)

    /**
     * The loading flag as the SDK's compiled bodies set it: kotlinx's StateFlowImpl.updateState(expected, new), where a
     * null expectation sets the value and any other sets it only while the flag still holds the expected one.
     */
    public class LoadingFlag(private val flow: MutableStateFlow<Boolean>) : MutableStateFlow<Boolean> by flow {
        public fun updateState(expectedState: Any?, newState: Boolean): Boolean =
            if (expectedState == null) {
                flow.value = newState
                true
            } else {
                flow.compareAndSet(expectedState as Boolean, newState)
            }
    }

    /** Shows or ends the loading state, for the screens' callbacks that stand outside the view model. */
    public fun setLoading(value: Boolean) {
        loadingState.value = value
    }

    public val formatPrice: String
        get() {
            val amount: Double = this.amount
            // The US locale gives '.' as decimal point and ',' for grouping, e.g. 1234.5 becomes
            // "1,234.5", with at most three fraction digits.
            var substring: String = NumberFormat.getNumberInstance(Locale.US).format(amount)
            if (this.currency == "OMR") {
                // Omani rial amounts are shown with three decimal places
                if (amount % 1 == 0.0) {
                    substring = substring + "."
                }
                // Zeros still missing to reach three decimals, e.g. "12.5" needs 2 and "12." needs
                // 3, so amountMinor 12500 in OMR shows as "12.500".
                val length2: Int = 3 - ((substring.length - 1) - substring.indexOf('.'))
                var length3: Int = 1
                if (1 <= length2) {
                    do {
                        substring = substring + "0"
                        if (length3 == length2) {
                            break
                        }
                        length3++
                    } while (true)
                }
            }
            return substring
        }
    public var amountMinor: Int = 0
    public var currency: String = ""
    public val amount: Double
        get() {
            // Omani rial has 1000 minor units, other currencies 100
            return if (this.currency == "OMR") (this.amountMinor.toDouble() / 1000) else (this.amountMinor.toDouble() / 100)
        }
    public val amountState: CoroutineScope = CoroutineScope(Dispatchers.IO)
    public suspend fun emitEvent(event: String?) {
        this.messageFlow.emit(event)
    }
    public suspend fun emitCommand(command: Int?) {
        this.commandFlow.emit(command)
    }
}
