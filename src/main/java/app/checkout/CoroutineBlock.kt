/*
 * Implements a two-argument suspending block that builds an ApiFailure with CommonUtils.createFlag
 * and emits it to the flow collector it receives. invoke makes a fresh copy through create, which
 * stores the collector in scope, and then starts that copy with a successful Unit result.
 * invokeSuspend is a state machine keyed on label, so a resumed run goes straight to the end and
 * does not emit a second time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.checkout

import api.ApiFailure
import app.util11.CommonUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.flow.FlowCollector

class CoroutineBlock
constructor(
    arity: Int,
    completion: Continuation<*>?,
    @JvmField val index: Int) : SuspendLambda(arity, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    // Holds the collector from create until the first invokeSuspend, which clears it before
    // emitting.
    @JvmField
    var scope: Any? = null
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Any?> {
        // Indices 0..28 are kept; any other index falls back to 29
        val coroutineBlock = CoroutineBlock(2, continuation, if (index in 0..28) index else 29)
        coroutineBlock.scope = value
        return coroutineBlock as Continuation<Any?>
    }

    override fun invoke(value: Any?, continuation: Any?): Any? {
        val flowCollector = value as FlowCollector<Any?>?
        val completion = continuation as Continuation<Any?>
        // The work runs on a new copy, so this instance's scope and label stay unchanged.
        return (this.create(flowCollector, completion) as CoroutineBlock).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(flowKt: Result<Any?>): Any? {
        val flowCollector = this.scope as FlowCollector<Any?>?
        val coroutineSuspend: Any? = xv0Suspended()
        val label = this.label
        // label 0: first run, emits the value; label 1: resumed after the emit suspended
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume, a failed emit is rethrown here instead of finishing normally.
            flowKt.throwOnFailure()
        } else {
            // When started through invoke, flowKt is the Unit success, so createFlag receives
            // Unit.
            val flag: ApiFailure = CommonUtils.createFlag(flowKt.value, true)
            this.scope = null
            // Label is set before emitting so that a resumption after suspension takes the label 1
            // branch.
            this.label = 1
            // Returning the marker tells the caller the block suspended; otherwise emit completed
            // at once and Unit is returned.
            if ((flowCollector!!::emit as (Any?, Continuation<Any?>) -> Any?)(flag, this) === coroutineSuspend) {
                return coroutineSuspend
            }
        }
        return Unit
    }

    private fun xv0Suspended(): Any? = COROUTINE_SUSPENDED
}
