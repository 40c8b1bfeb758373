// The Compose runtime's shrunk merged suspend lambda, in the kind app.suspend.SuspendActionRunner
// (kind 19) builds to wait for a recomposer's end: true once the state is ShutDown or below.
@file:Suppress("ClassName")

package androidx.compose.runtime

import kotlin.coroutines.Continuation

class w1_2(private val arity: Int, completion: Continuation<*>?, private val kind: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?): Boolean = (state as Recomposer.State) <= Recomposer.State.ShutDown
}
