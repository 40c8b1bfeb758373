/*
 * A suspend-lambda base like SuspendLambda, except subclasses can override neither the parameter
 * count nor the string form.
 */
package app.coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class LambdaBase(
    final override val arity: Int,
    completion: Continuation<Any?>?
) : CoroutineContinuation(completion), FunctionBase<Any?> {
    /**
     * Lambda form only while no completion is attached.
     */
    final override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
