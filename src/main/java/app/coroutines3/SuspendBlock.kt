/*
 * Emits one value from CommonUtils.createFlag to a FlowCollector as a resumable suspend block.
 * invoke copies the block through create, which stores the collector in scope, then starts the
 * copy. label tells invokeSuspend whether it is starting or resuming after emit suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.coroutines3

import app.util11.CommonUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.flow.FlowCollector

class SuspendBlock(
    arity: Int,
    completion: Continuation<Any?>?,
    val variant: Int,
): SuspendLambda(arity, completion),
    Function2<FlowCollector<Any?>, Continuation<Any?>, Any?> {

    /**
     * 0 before the first run and 1 once emit has been called; any other value makes invokeSuspend
     * throw.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // every variant outside 0..28 is copied as 29
        val i = SuspendBlock(2, completion as Continuation<Any?>, if (variant in 0..28) variant else 29)
        i.scope = value
        return i
    }

    override fun invoke(collector: FlowCollector<Any?>, completion: Continuation<Any?>): Any? {
        return (create(collector, completion) as SuspendBlock).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val collector = this.scope as FlowCollector<Any?>?
        var preSuspCollectFlag = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                val collectFlag = CommonUtils.createFlag(result.value, true)
                // Cleared before emitting, so the block no longer references the collector while
                // suspended.
                this.scope = null
                this.label = 1
                // emit suspends, so it is called through its reference with this block as the continuation
                val emit = collector!!::emit as (Any?, Continuation<Any?>) -> Any?
                val result1 = emit(collectFlag, this)
                // The caller gets COROUTINE_SUSPENDED, and emit later resumes this block with
                // label 1.
                if (result1 == preSuspCollectFlag) return preSuspCollectFlag
            }
            // When resumed after emit, a failed emit is rethrown; otherwise the block falls
            // through to return Unit.
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
