// Stand-in: the lifecycle library's repeatOnLifecycle body under the shrinker's name (o0_2), as
// app/checkout/remote/CheckoutCoroutine.kt kind 7 runs it on the main dispatcher; it hands on to the
// served Lifecycle.repeatOnLifecycle (the block runs each time the lifecycle reaches the state and is
// cancelled when it falls below it).
@file:Suppress("ClassName", "UNCHECKED_CAST")

package androidx.lifecycle

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class o0_2(
    private val lifecycle: Lifecycle,
    private val state: Lifecycle.State,
    private val outerScope: CoroutineScope,
    private val block: Function2<Any?, Any?, Any?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        lifecycle.repeatOnLifecycle(state, block as suspend CoroutineScope.() -> Unit)
        return Unit
    }
}
