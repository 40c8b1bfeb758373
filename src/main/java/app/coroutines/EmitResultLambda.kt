@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.util11.createFlag
import kotlin.throwOnFailure
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspend lambda that passes its converted result to the receiver it was created with.
 * [lambdaIndex] tells which of the merged lambda bodies this instance stands for.
 */
class EmitResultLambda(
    arity: Int,
    completion: Continuation<Any?>?,
    @JvmField val lambdaIndex: Int
) : SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {
    // 0 on the first run, 1 when resumed after handing the value over
    @JvmField var label : Int = 0

    @JvmField var receiver: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // indexes outside 0..28 all fall back to 29
        val suspendLambda = EmitResultLambda(2, completion as Continuation<Any?>, if (this.lambdaIndex in 0..28) this.lambdaIndex else 29)
        suspendLambda.receiver = value
        return suspendLambda
    }

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as Continuation<*>) as EmitResultLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Read into a local first, because the field is cleared below before the hand-over.
        var collector = receiver as FlowCollector<Any?>?
        val suspend = COROUTINE_SUSPENDED
        return when (label) {
            0 -> {
                val collectValue = createFlag(result.value, true)
                // Dropped before handing over, so this instance stops holding the collector while
                // suspended.
                receiver = null
                // Set before the call so that, if it returns COROUTINE_SUSPENDED, the later resume
                // enters branch 1 instead of emitting again.
                label = 1
                val emit = collector!!::emit as (Any?, Continuation<Any?>) -> Any?
                when (emit(collectValue, this)) {
                    suspend -> {
                        suspend
                    }
                    else -> {
                        Unit
                    }
                }
            }
            1 -> {
                result.throwOnFailure()
                Unit
            }
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
