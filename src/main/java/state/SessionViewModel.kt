package state

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import payment.intention.IntentionResponse

/**
 * The payment SDK's session (scoped to ObremexSdkActivity): whether the intention is loading, the
 * intention once retrieved, and the error message of a failed retrieval.
 */
class SessionViewModel : ViewModel() {
    val loading = MutableStateFlow(false)
    val intentionResponse = MutableStateFlow<IntentionResponse?>(null)
    val errorMessage = MutableStateFlow<String?>(null)

    /** The loading flag, which the activity's loading dialog follows (SuspendActionRunner kind 11). */
    val dialogEvents: Flow<Any?> get() = loading
}
