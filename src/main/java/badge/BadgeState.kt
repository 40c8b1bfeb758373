package badge

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The basket tab's badge: the text it shows, or null when it is hidden (app.checkout.remote.CheckoutCoroutine kind 28). */
class BadgeState {
    private val text = MutableStateFlow<String?>(null)
    val badge: StateFlow<String?> = text.asStateFlow()

    fun setBadge(value: String?) {
        text.value = value
    }
}
