@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package combine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The transform of a combine of two flows (app.db.FlowTransform), as the shrinker left it: each
 * pair of latest values becomes a list of the two, first flow first (the Tamara form's phone and
 * email, which its collector checks).
 */
class CombineTransform(
    arity: Int,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : SuspendLambda(arity, completion), Function3<Any?, Any?, Any?, Any?> {

    private var first: Any? = null
    private var second: Any? = null

    override fun invoke(first: Any?, second: Any?, completion: Any?): Any? {
        val block = CombineTransform(3, completion as Continuation<Any?>, kind)
        block.first = first
        block.second = second
        return block.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        return listOf(first, second)
    }
}
