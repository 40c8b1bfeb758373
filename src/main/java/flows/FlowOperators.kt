@file:Suppress("UNCHECKED_CAST")

package flows

import coroutines.CoroutineSupport
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn

/** Flow operators in the form a compiled state machine calls them (its continuation last). */
object FlowOperators {
    @JvmStatic
    fun collectLatest(flow: Flow<Any?>, action: suspend (Any?) -> Unit, continuation: Continuation<*>): Any? =
        CoroutineSupport.call(continuation) { flow.collectLatest(action) }

    @JvmStatic
    fun first(flow: Flow<Any?>, predicate: suspend (Any?) -> Boolean, continuation: Continuation<*>): Any? =
        CoroutineSupport.call(continuation) { flow.first(predicate) }

    @JvmStatic
    fun launchIn(flow: Flow<Any?>, scope: CoroutineScope): Job = flow.launchIn(scope)
}
