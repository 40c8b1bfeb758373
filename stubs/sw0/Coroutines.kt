// Stand-in for kotlinx.coroutines' builders under the shrinker's name (sw0.a0_2), as the app's
// decompiled code calls them: y launches a block in a scope, I runs a block in another context
// (continuation-passing, as a state machine calls it). Each hands on to kotlinx.coroutines.
@file:Suppress("UNCHECKED_CAST", "ClassName", "FunctionName")

package sw0

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object a0_2 {
    /** [defaults] is the shrinker's mask of the arguments left to their defaults (bit 1: [context]). */
    @JvmStatic
    fun y(scope: CoroutineScope, context: CoroutineContext?, block: Any?, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block as suspend CoroutineScope.() -> Unit)

    @JvmStatic
    fun I(context: CoroutineContext, block: Any?, continuation: Any?): Any? {
        val call: suspend () -> Any? = { withContext(context, block as suspend CoroutineScope.() -> Any?) }
        return call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
