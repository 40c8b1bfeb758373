package state

import androidx.lifecycle.ViewModel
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
}
