/*
 * Runs a three-argument suspend lambda as a two-state coroutine that passes a mapped resume value
 * to a collector once and then returns Unit; invoke builds a fresh instance holding the collector
 * and runs its first step.
 */
package app.collect2

import app.mapping.ResultMapper
import app.util11.CommonUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import coroutines.flow.j_2
import app.coroutines.internal.i

class IndexedSuspendLambda(
        arity: Int,
        completion: Continuation<Any?>?,
        val index: Int) : i(arity, completion),
        Function3<j_2<Any?>?, Throwable?, Continuation<Any?>?, Any?> {

    /**
     * 0 means not yet emitted, 1 means resumed after a suspended emit; any other value throws.
     */
    var label = 0

    var collector: j_2<Any?>? = null

    // Every variant runs the same body: emit the mapped result once, then finish.
    override fun invokeSuspend(result: Any?): Any? {
        val f = this.collector
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                val item = ResultMapper.map(result, false)
                // Cleared before emitting, so a suspended instance no longer holds the collector.
                this.collector = null
                // Set before the call so the later resume enters state 1.
                label = 1
                if (f!!.c(item, this) === suspended) {
                    return suspended
                }
            }
            1 -> CommonUtils.checkResult(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * The cause argument is unused; a negative index, such as -1, also becomes 29.
     */
    override fun invoke(fc: j_2<Any?>?, cause: Throwable?, cont: Continuation<Any?>?): Any? {
        // Indices past 28 are created as variant 29.
        val lambda = IndexedSuspendLambda(3, cont, if (index in 0..28) index else 29).apply { collector = fc }
        return lambda.invokeSuspend(Unit)
    }
}
