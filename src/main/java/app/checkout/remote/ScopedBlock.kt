package app.checkout.remote

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * A block run in a scope for CheckoutCoroutine: kind 3 runs the caller's suspend block in the
 * scope (kind 6, under the mutex); the (value, block) form hands the value (the loaded text
 * classifier of kind 16) to the caller's block.
 */
class ScopedBlock private constructor(
    private val value: Any?,
    private val block: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    constructor(block: Any?, completion: Continuation<Any?>?, kind: Int) : this(null, block, kind)

    constructor(value: Any?, block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : this(value, block, -1)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val body = block as Function2<Any?, Any?, Any?>
        val receiver = if (kind == 3) scope else value
        return suspendCoroutineUninterceptedOrReturn { continuation -> body.invoke(receiver, continuation) }
    }
}
