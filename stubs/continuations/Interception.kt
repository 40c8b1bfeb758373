// Stand-in for Kotlin's continuation interception under the shrinker's name: hands on to
// kotlin.coroutines.intrinsics.intercepted (app.suspend.SuspendActionRunner kind 18).
package continuations

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

object Interception {
    @JvmStatic
    fun <T> intercepted(continuation: Continuation<T>): Continuation<T> = continuation.intercepted()
}
