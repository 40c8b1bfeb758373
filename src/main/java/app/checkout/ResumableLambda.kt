/*
 * Runs a three-argument suspend lambda that emits one value to a flow collector and then finishes.
 * Calling invoke builds a new instance, stores the collector in it and starts its state machine
 * through invokeSuspend. That step emits the value returned by CommonUtils.createFlag and returns
 * either COROUTINE_SUSPENDED or Unit. The instance passes itself as the emit continuation, so a
 * resume after suspension reaches the label 1 branch of that same instance. The collector field
 * must be set before invokeSuspend first runs.
 */
@file:Suppress("UNCHECKED_CAST")

package app.checkout

import app.util11.CommonUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.flow.FlowCollector
import tt.g_2
import app.coroutines.internal.SuspendLambda as i

/**
 * Passes arity 3 and the completion to the superclass. lambdaIndex is read only in invoke, where
 * it picks the index given to the new instance.
 */
class ResumableLambda(arity: Int, completion: Continuation<Any?>?, @JvmField val lambdaIndex: Int) : i(arity, completion), Function3<FlowCollector<Any?>, Throwable?, Continuation<Any?>, Any?> {
    /**
     * Holds the collector from invoke until the label 0 step, which clears it just before
     * emitting.
     */
    @JvmField
    var collector: FlowCollector<Any?>? = null
    /**
     * Tracks the state machine's position: 0 before the emit and 1 after it. Any other value makes
     * invokeSuspend throw.
     */
    @JvmField
    var label: Int = 0

    // Every index starts a fresh instance bound to the given collector.
    override fun invoke(flow: FlowCollector<Any?>, cause: Throwable?, continuation: Continuation<Any?>): Any? {

        // Indexes 0 through 28 are copied to the new instance, and any other value, including a
        // negative one, gives index 29. For example, lambdaIndex 5 creates ResumableLambda(3,
        // continuation, 5), while 42 creates one with index 29.
        return when (this.lambdaIndex) {
            // The caller's continuation becomes the new instance's completion. invoke leaves this
            // receiver's label and collector untouched.
            0 -> ResumableLambda(3, continuation, 0).run {
                this.collector = flow
                // Starts the new instance at label 0 with a Unit success, which becomes the first
                // argument to CommonUtils.createFlag.
                invokeSuspend(Result.success(Unit))
            };
            1 -> ResumableLambda(3, continuation, 1).run {
                this.collector = flow
                invokeSuspend(Result.success(Unit))
            };
            2 -> ResumableLambda(3, continuation, 2).run {
                this.collector = flow
                invokeSuspend(Result.success(Unit))
            };
            3 -> ResumableLambda(3, continuation, 3).run {
                this.collector = flow
                invokeSuspend(Result.success(Unit))
            };
            4 -> ResumableLambda(3, continuation, 4).run {
                this.collector = flow
                invokeSuspend(Result.success(Unit))
            };
            5 -> ResumableLambda(3, continuation, 5).run {
                this.collector = flow
                invokeSuspend(Result.success(Unit))
            };
            6 -> ResumableLambda(3, continuation, 6).run {
                this.collector = flow
                invokeSuspend(Result.success(Unit))
            };
            7 -> ResumableLambda(3, continuation, 7).run {
                this.collector = flow
                invokeSuspend(Result.success(Unit))
            };
            8 -> ResumableLambda(3, continuation, 8).run {
                this.collector = flow
                invokeSuspend(Result.success(Unit))
            };
            9 -> ResumableLambda(3, continuation, 9).run {
                this.collector = flow
                invokeSuspend(Result.success(Unit))
            };
            10 -> ResumableLambda(3, continuation, 10).run {
                this.collector = flow
                invokeSuspend(Result.success(Unit))
            };
            11 -> ResumableLambda(3, continuation, 11).run {
                this.collector = flow
                invokeSuspend(Result.success(Unit))
            };
            12 -> ResumableLambda(3, continuation, 12).run {
                this.collector = flow
                invokeSuspend(Result.success(Unit))
            };
            13 -> ResumableLambda(3, continuation, 13).run {
                this.collector = flow
                invokeSuspend(Result.success(Unit))
            };
            14 -> ResumableLambda(3, continuation, 14).run {
                this.collector = flow
                invokeSuspend(Result.success(Unit))
            };
            15 -> ResumableLambda(3, continuation, 15).run {
                this.collector = flow
                invokeSuspend(Result.success(Unit))
            };
            16 -> ResumableLambda(3, continuation, 16).run {
                this.collector = flow
                invokeSuspend(Result.success(Unit))
            };
            17 -> ResumableLambda(3, continuation, 17).run {
                this.collector = flow
                invokeSuspend(Result.success(Unit))
            };
            18 -> ResumableLambda(3, continuation, 18).run {
                this.collector = flow
                invokeSuspend(Result.success(Unit))
            };
            19 -> ResumableLambda(3, continuation, 19).run {
                this.collector = flow
                invokeSuspend(Result.success(Unit))
            };
            20 -> ResumableLambda(3, continuation, 20).run {
                this.collector = flow
                invokeSuspend(Result.success(Unit))
            };
            21 -> ResumableLambda(3, continuation, 21).run {
                this.collector = flow
                invokeSuspend(Result.success(Unit))
            };
            22 -> ResumableLambda(3, continuation, 22).run {
                this.collector = flow
                invokeSuspend(Result.success(Unit))
            };
            23 -> ResumableLambda(3, continuation, 23).run {
                this.collector = flow
                invokeSuspend(Result.success(Unit))
            };
            24 -> ResumableLambda(3, continuation, 24).run {
                this.collector = flow
                invokeSuspend(Result.success(Unit))
            };
            25 -> ResumableLambda(3, continuation, 25).run {
                this.collector = flow
                invokeSuspend(Result.success(Unit))
            };
            26 -> ResumableLambda(3, continuation, 26).run {
                this.collector = flow
                invokeSuspend(Result.success(Unit))
            };
            27 -> ResumableLambda(3, continuation, 27).run {
                this.collector = flow
                invokeSuspend(Result.success(Unit))
            };
            28 -> ResumableLambda(3, continuation, 28).run {
                this.collector = flow
                invokeSuspend(Result.success(Unit))
            };
            else -> ResumableLambda(3, continuation, 29).run {
                this.collector = flow
                invokeSuspend(Result.success(Unit))
            }
        }
    }

    // Label 0 emits the flag; label 1 resumes after a suspended emit.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Copies the field into a local so the collector is still reachable after the field is
        // cleared below.
        val flowCollector = this.collector
        val suspended = COROUTINE_SUSPENDED
        if (this.label != 0) {
            if (this.label != 1) {
                // Reached when label is neither 0 nor 1, for example when an instance is resumed
                // without going through invoke.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine".toString())
            }
            // The result handed back by the resumed emit goes to g_2.k. Whatever that call returns
            // is ignored, and Unit is returned.
            g_2.k(result)
        } else {
            val flag = CommonUtils.createFlag(result, (false))
            // Drops the field's reference before emitting; the call below uses the local copy.
            this.collector = null
            // Set before the emit so that a resume after suspension enters the label 1 branch
            // instead of emitting again.
            this.label = 1
            // Casting the suspend emit reference to a plain two-argument function lets this
            // instance be passed explicitly as its continuation. That cast is why the file
            // suppresses UNCHECKED_CAST. The !! throws NullPointerException if collector was never
            // set.
            if ((flowCollector!!::emit as (Any?, Continuation<Any?>) -> Any?)(flag, this) == suspended) {
                return suspended
            }
        }
        // Reached when the emit finished without suspending, or after the label 1 step. Unit is
        // the lambda's result.
        return Unit
    }
}
