package app.coroutines

import app.checkout.FallbackPayload
import result.Failure
import gw0.f_2
import qv0.d0_2
import tt.g_2
import vv0.d_2
import coroutines.flow.j_2

class CatchLambda(
    arity: Int,
    completion: d_2<Any?>?,
    val caseIndex: Int,
) : xv0.i(arity, completion), f_2<j_2<Any?>, Throwable, d_2<Any?>, Any?> {

    override fun invoke(p1: j_2<Any?>, p2: Throwable, p3: d_2<Any?>): Any? {
        // Each call gets a fresh instance, so every caught failure has its own label and fields,
        // with caseIndex carried over.
        val lambda = CatchLambda(3, p3, caseIndex).also {
            it.collector = p1
            it.cause = p2
        }
        return lambda.invokeSuspend(d0_2.a)
    }

    var label = 0
    var collector: j_2<Any?>? = null
    var cause: Throwable? = null

    override fun invokeSuspend(result: Any?): Any? {
        val collector = collector
        val cause = cause
        val `$result` = result

        when (label) {
            0 -> {
                g_2.k(`$result`)

                // Indices 0..28 map to error codes 1..29; any other index uses the fallback payload.
                val payload: Any = when (caseIndex) {
                    in 0..28 -> ErrorPayload(caseIndex + 1).apply {
                        message = cause!!.message
                    }
                    else -> FallbackPayload(0).apply {
                        message = cause!!.message
                    }
                }

                // Fields are cleared before emitting, while the locals above keep the values.
                // Label 1 is set before the call so that a resume after suspension enters the
                // second branch instead of building and emitting the payload again.
                this.collector = null
                this.cause = null
                label = 1
                if (collector!!.c(Failure(payload), this) === wv0.a.COROUTINE_SUSPENDED) return wv0.a.COROUTINE_SUSPENDED
            }
            1 -> g_2.k(`$result`)
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        return d0_2.a
    }

}
