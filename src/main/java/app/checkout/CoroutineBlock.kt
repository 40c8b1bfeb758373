package app.checkout

import api.ApiFailure
import app.util11.CommonUtils
import gw0.e_2
import qv0.d0_2
import result.throwOnFailure
import vv0.d_2
import coroutines.flow.j_2

class CoroutineBlock
constructor(
    arity: Int,
    completion: d_2?,
    @JvmField val index: Int) : xv0.i(arity, completion), e_2 {

    @JvmField
    var scope: Any? = null
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, continuation: d_2?): d_2 {
        // Indices 0..28 are kept; any other index falls back to 29
        val coroutineBlock = CoroutineBlock(2, continuation, if (index in 0..28) index else 29)
        coroutineBlock.scope = value
        return coroutineBlock
    }

    // Each call builds a fresh block, so every collector gets its own scope and label.
    override fun invoke(value: Any?, continuation: Any?): Any? {
        val flowCollector = value as j_2?
        val completion = continuation as d_2?
        return (this.create(flowCollector, completion) as CoroutineBlock).invokeSuspend(d0_2.a)
    }

    override fun invokeSuspend(flowKt: Any?): Any? {
        val flowCollector = this.scope as j_2?
        val coroutineSuspend: Any? = xv0Suspended()
        val label = this.label
        // label 0: first run, emits the value; label 1: resumed after the emit suspended
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            throwOnFailure(flowKt)
        } else {
            val flag: ApiFailure = CommonUtils.createFlag(flowKt, true)
            // The collector reference is dropped before emitting; a resumed run never reads it.
            this.scope = null
            // The label is set before the emit so that, if the emit suspends, the resumed call
            // takes the label-1 branch instead of emitting again.
            this.label = 1
            if (flowCollector!!.c(flag, this) === coroutineSuspend) {
                return coroutineSuspend
            }
        }
        return d0_2.a
    }

    private fun xv0Suspended(): Any? = wv0.a.COROUTINE_SUSPENDED
}
