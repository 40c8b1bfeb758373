package app.callbacks

import com.pelteno.insider.MessageCenterCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Hands the Insider message center's answer to the coroutine waiting on [continuation]. */
class ResultCallback(val continuation: Continuation<Any?>, val kind: Int) : MessageCenterCallback {
    override fun loadMessageCenterData(messages: String) {
        continuation.resume(messages)
    }
}
