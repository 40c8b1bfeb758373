package xw0

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Stand-in for kotlinx.coroutines' private thread-context state under the shrinker's name: the
 * context whose thread-context elements are being installed ([a]), the values they replaced ([b]),
 * the elements ([c]) and how many are recorded ([d]).
 */
@Suppress("ClassName")
class x_2(@JvmField val a: CoroutineContext, n: Int) {
    @JvmField val b = arrayOfNulls<Any?>(n)
    @JvmField val c = arrayOfNulls<ThreadContextElement<Any?>>(n)
    @JvmField var d = 0
}
