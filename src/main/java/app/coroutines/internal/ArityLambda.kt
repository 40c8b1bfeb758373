/*
 * A continuation that also acts as a function object with a parameter count.
 */
package app.coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class SuspendLambda(
    arity: Int,
    completion: Continuation<Any?>?
) : CoroutineContinuation(completion), FunctionBase<Any?> {
    override val arity: Int = arity

    /**
     * With no completion attached it prints as a lambda signature; otherwise it prints as a
     * continuation.
     */
    override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
