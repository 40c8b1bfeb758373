/*
 * Implements, on top of the stdlib SuspendLambda continuation base, a suspending three-argument
 * function that emits one value into a FlowCollector and then completes with Unit. Calling invoke
 * makes a fresh instance with the same caseIndex, stores the collector in that instance's flow
 * field and starts it through invokeSuspend. That first call either finishes at once or returns
 * COROUTINE_SUSPENDED when emit suspends. In the suspended case, resuming the fresh instance
 * re-enters invokeSuspend with label 1, rethrows any failure and yields Unit, and SuspendLambda
 * then passes the outcome to the completion continuation. The file-level Suppress lets the code
 * reach stdlib internals such as SuspendLambda and Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.coroutines

import app.util11.createFlag
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.flow.FlowCollector

/**
 * An instance is both a callable Function3 and a continuation with its own state. The arity value
 * is handed to SuspendLambda. The completion is the continuation that SuspendLambda resumes once a
 * suspended run ends. caseIndex is fixed at construction and selects the branch in both invoke and
 * invokeSuspend. Because invoke never runs the body on its own receiver, the receiver serves only
 * as a factory. Each call gets a new instance whose label and flow start clean, so two collections
 * started from the same receiver do not share state.
 */
class SuspendLambdaFlow(  arity: Int, completion: Continuation<Any?>?,@JvmField val caseIndex:Int) :
    SuspendLambda(arity,completion),Function3<Any?, Any?, Any?, Any?>{
    /**
     * Resume state of this instance. It starts at 0 and moves to 1 only just before the emit call.
     */
    @JvmField var label=0
    /**
     * Set by invoke before invokeSuspend runs. It must be non-null when invokeSuspend runs with
     * label 0, and it is null again from the moment emit is called.
     */
    @JvmField var flow:FlowCollector<Any?>?=null
    /**
     * The result is whatever the new instance's first invokeSuspend call returns. That is
     * COROUTINE_SUSPENDED if emit suspended, or Unit if it did not. An exception thrown by emit or
     * by the `!!` propagates straight out of invoke.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // p2 is ignored. A p1 that is not a FlowCollector, or a p3 that is not a Continuation, throws
        // ClassCastException before any instance is created. Null passes both casts, but a null p1
        // later fails at `!!` in invokeSuspend.
        p1 as FlowCollector<Any?>?
        p3 as Continuation<Any?>?
        return when(caseIndex){
        // The new instance copies the receiver's caseIndex. For example, a receiver built with
        // caseIndex 0 produces an instance with caseIndex 0, which invokeSuspend routes to its
        // branch 0.
        0 -> {
            // The arity is 3, matching Function3. p3 becomes the completion, so if this instance
            // suspends, SuspendLambda later delivers its final Unit or exception to p3. If it
            // finishes without suspending, p3 is not resumed and the result goes back through
            // invoke's return value instead.
            val lambda = SuspendLambdaFlow(3,p3,0)
            // flow must be assigned before invokeSuspend runs, because the label-0 path reads flow
            // and applies `!!` to it. Swapping these two lines would make every start fail with
            // NullPointerException.
            lambda.flow = p1
            // Starting with Result.success(Unit) sends the label-0 path down the normal start
            // route. There, result.value is Unit, and that value is the first argument given to
            // createFlag.
            lambda.invokeSuspend(Result.success(Unit))
        }
        1 -> {
            val lambda = SuspendLambdaFlow(3,p3,1)
            lambda.flow = p1
            lambda.invokeSuspend(Result.success(Unit))
        }
        2 -> {
            val lambda = SuspendLambdaFlow(3,p3,2)
            lambda.flow = p1
            lambda.invokeSuspend(Result.success(Unit))
        }
        3 -> {
            val lambda = SuspendLambdaFlow(3,p3,3)
            lambda.flow = p1
            lambda.invokeSuspend(Result.success(Unit))
        }
        4 -> {
            val lambda = SuspendLambdaFlow(3,p3,4)
            lambda.flow = p1
            lambda.invokeSuspend(Result.success(Unit))
        }
        5 -> {
            val lambda = SuspendLambdaFlow(3,p3,5)
            lambda.flow = p1
            lambda.invokeSuspend(Result.success(Unit))
        }
        6 -> {
            val lambda = SuspendLambdaFlow(3,p3,6)
            lambda.flow = p1
            lambda.invokeSuspend(Result.success(Unit))
        }
        7 -> {
            val lambda = SuspendLambdaFlow(3,p3,7)
            lambda.flow = p1
            lambda.invokeSuspend(Result.success(Unit))
        }
        8 -> {
            val lambda = SuspendLambdaFlow(3,p3,8)
            lambda.flow = p1
            lambda.invokeSuspend(Result.success(Unit))
        }
        9 -> {
            val lambda = SuspendLambdaFlow(3,p3,9)
            lambda.flow = p1
            lambda.invokeSuspend(Result.success(Unit))
        }
        10 -> {
            val lambda = SuspendLambdaFlow(3,p3,10)
            lambda.flow = p1
            lambda.invokeSuspend(Result.success(Unit))
        }
        11 -> {
            val lambda = SuspendLambdaFlow(3,p3,11)
            lambda.flow = p1
            lambda.invokeSuspend(Result.success(Unit))
        }
        12 -> {
            val lambda = SuspendLambdaFlow(3,p3,12)
            lambda.flow = p1
            lambda.invokeSuspend(Result.success(Unit))
        }
        13 -> {
            val lambda = SuspendLambdaFlow(3,p3,13)
            lambda.flow = p1
            lambda.invokeSuspend(Result.success(Unit))
        }
        14 -> {
            val lambda = SuspendLambdaFlow(3,p3,14)
            lambda.flow = p1
            lambda.invokeSuspend(Result.success(Unit))
        }
        15 -> {
            val lambda = SuspendLambdaFlow(3,p3,15)
            lambda.flow = p1
            lambda.invokeSuspend(Result.success(Unit))
        }
        16 -> {
            val lambda = SuspendLambdaFlow(3,p3,16)
            lambda.flow = p1
            lambda.invokeSuspend(Result.success(Unit))
        }
        17 -> {
            val lambda = SuspendLambdaFlow(3,p3,17)
            lambda.flow = p1
            lambda.invokeSuspend(Result.success(Unit))
        }
        18 -> {
            val lambda = SuspendLambdaFlow(3,p3,18)
            lambda.flow = p1
            lambda.invokeSuspend(Result.success(Unit))
        }
        19 -> {
            val lambda = SuspendLambdaFlow(3,p3,19)
            lambda.flow = p1
            lambda.invokeSuspend(Result.success(Unit))
        }
        20 -> {
            val lambda = SuspendLambdaFlow(3,p3,20)
            lambda.flow = p1
            lambda.invokeSuspend(Result.success(Unit))
        }
        21 -> {
            val lambda = SuspendLambdaFlow(3,p3,21)
            lambda.flow = p1
            lambda.invokeSuspend(Result.success(Unit))
        }
        22 -> {
            val lambda = SuspendLambdaFlow(3,p3,22)
            lambda.flow = p1
            lambda.invokeSuspend(Result.success(Unit))
        }
        23 -> {
            val lambda = SuspendLambdaFlow(3,p3,23)
            lambda.flow = p1
            lambda.invokeSuspend(Result.success(Unit))
        }
        24 -> {
            val lambda = SuspendLambdaFlow(3,p3,24)
            lambda.flow = p1
            lambda.invokeSuspend(Result.success(Unit))
        }
        25 -> {
            val lambda = SuspendLambdaFlow(3,p3,25)
            lambda.flow = p1
            lambda.invokeSuspend(Result.success(Unit))
        }
        26 -> {
            val lambda = SuspendLambdaFlow(3,p3,26)
            lambda.flow = p1
            lambda.invokeSuspend(Result.success(Unit))
        }
        27 -> {
            val lambda = SuspendLambdaFlow(3,p3,27)
            lambda.flow = p1
            lambda.invokeSuspend(Result.success(Unit))
        }
        28 -> {
            val lambda = SuspendLambdaFlow(3,p3,28)
            lambda.flow = p1
            lambda.invokeSuspend(Result.success(Unit))
        }
        else -> {
            // Every caseIndex outside 0 through 28 lands here and yields an instance with
            // caseIndex 29. For example, a receiver with caseIndex 35 or -1 produces a
            // caseIndex-29 instance, which invokeSuspend then also sends to its else branch.
            val lambda = SuspendLambdaFlow(3,p3,29)
            lambda.flow = p1
            lambda.invokeSuspend(Result.success(Unit))
        }
    }
    }


    // label 0: emit once into the collector; label 1: resumed after that emit suspended
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // caseIndex never changes after construction, so a resumed instance re-enters the same
        // branch that started it. Only label tells a start apart from a resumption.
        return when(caseIndex){
        0 -> {
            // flow is read before anything else. On resumption it has already been cleared, so
            // flowIntric is null there, but only the label-0 path uses flowIntric.
            val flowIntric = flow
            val suspended = COROUTINE_SUSPENDED
            // label has only two valid values: 0 means not started and 1 means waiting after the emit
            // call. No path ever sets it back to 0, so each instance runs its starting branch at
            // most once.
            if (label != 0) {
                // Any label other than 0 or 1 is rejected. For example, an instance whose label
                // was set to 2 from outside throws IllegalStateException instead of emitting or
                // completing.
                if (label != 1) {
                    // This exception propagates out of invokeSuspend. During a resumption,
                    // SuspendLambda passes it to the completion as a failure.
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // On this path, result is the value delivered by the resumption. It is handed to
                // throwOnFailure and is not returned; the branch still ends in Unit.
                result.throwOnFailure()
            } else {
                // createFlag receives the incoming result's raw value, which is Unit on a start
                // from invoke, together with false. Whatever createFlag returns is exactly the
                // value emitted to the collector.
                val flag = createFlag(result.value, false)
                // flow is captured in flowIntric first, so clearing it here loses nothing. Once
                // cleared, this instance no longer holds the collector while it waits.
                flow=null
                // label is set before emit so that the resumption of this instance, triggered by
                // the collector, enters the label-1 path. Without this, resuming would try to emit
                // again with a null flow and fail at `!!`.
                label=1
                // The sentinel is compared by identity, and returning it tells the caller no
                // result exists yet. Any other return value from emit means no suspension happened,
                // so execution falls through to Unit in the same call.
                if ((flowIntric!!::emit as (Any?, Continuation<Any?>) -> Any?)(flag, this) === suspended) return suspended
            }
            // There are two ways to reach Unit: emit returned without suspending on the start
            // call, or a resumption carried a success. In the first case Unit goes back through
            // invoke. In the second, SuspendLambda forwards it to the completion.
            Unit
        }
        // Branch 1 runs the same steps as branch 0. It reads flow, checks label, and either emits
        // the createFlag value once or finishes a resumption.
        1 -> {
            val flowIntric = flow
            val suspended = COROUTINE_SUSPENDED
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // throwOnFailure rethrows the exception held in a failed result. For example, if
                // emit suspended and the collector later resumed this instance with an exception,
                // that exception escapes here and reaches the completion as the final outcome.
                result.throwOnFailure()
            } else {
                val flag = createFlag(result.value, false)
                flow=null
                label=1
                // Casting the emit reference to a plain two-argument function lets the code pass
                // `this` as the continuation explicitly. The collector therefore resumes this
                // instance directly when a suspended emit finishes.
                if ((flowIntric!!::emit as (Any?, Continuation<Any?>) -> Any?)(flag, this) === suspended) return suspended
            }
            Unit
        }
        2 -> {
            val flowIntric = flow
            val suspended = COROUTINE_SUSPENDED
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
            } else {
                val flag = createFlag(result.value, false)
                flow=null
                label=1
                // The `!!` fails with NullPointerException whenever flow is null at label 0. That
                // happens, for example, when an instance is built by its constructor and
                // invokeSuspend is called directly, skipping the assignment that invoke performs.
                if ((flowIntric!!::emit as (Any?, Continuation<Any?>) -> Any?)(flag, this) === suspended) return suspended
            }
            Unit
        }
        3 -> {
            val flowIntric = flow
            val suspended = COROUTINE_SUSPENDED
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
            } else {
                val flag = createFlag(result.value, false)
                flow=null
                label=1
                // Because the check is `===` against the sentinel, any other value returned by
                // emit, including null, counts as finished without suspending.
                if ((flowIntric!!::emit as (Any?, Continuation<Any?>) -> Any?)(flag, this) === suspended) return suspended
            }
            Unit
        }
        4 -> {
            val flowIntric = flow
            val suspended = COROUTINE_SUSPENDED
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
            } else {
                val flag = createFlag(result.value, false)
                flow=null
                label=1
                // Once label is 1 and the method returns the sentinel, the caller must not invoke
                // this method again with label 0. A second start on the same instance would throw
                // IllegalStateException instead of emitting.
                if ((flowIntric!!::emit as (Any?, Continuation<Any?>) -> Any?)(flag, this) === suspended) return suspended
            }
            Unit
        }
        5 -> {
            val flowIntric = flow
            val suspended = COROUTINE_SUSPENDED
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
            } else {
                val flag = createFlag(result.value, false)
                flow=null
                label=1
                // flow is cleared and label is advanced before emit, so an emit that throws at
                // once still leaves this instance in the resume state with no collector held. The
                // exception propagates out of invokeSuspend.
                if ((flowIntric!!::emit as (Any?, Continuation<Any?>) -> Any?)(flag, this) === suspended) return suspended
            }
            Unit
        }
        6 -> {
            val flowIntric = flow
            val suspended = COROUTINE_SUSPENDED
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
            } else {
                val flag = createFlag(result.value, false)
                flow=null
                label=1
                if ((flowIntric!!::emit as (Any?, Continuation<Any?>) -> Any?)(flag, this) === suspended) return suspended
            }
            Unit
        }
        7 -> {
            val flowIntric = flow
            val suspended = COROUTINE_SUSPENDED
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
            } else {
                val flag = createFlag(result.value, false)
                flow=null
                label=1
                if ((flowIntric!!::emit as (Any?, Continuation<Any?>) -> Any?)(flag, this) === suspended) return suspended
            }
            Unit
        }
        8 -> {
            val flowIntric = flow
            val suspended = COROUTINE_SUSPENDED
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
            } else {
                val flag = createFlag(result.value, false)
                flow=null
                label=1
                // result.value is read only on the start path. On the resume path, result is
                // passed to throwOnFailure and never sent to createFlag.
                if ((flowIntric!!::emit as (Any?, Continuation<Any?>) -> Any?)(flag, this) === suspended) return suspended
            }
            Unit
        }
        9 -> {
            val flowIntric = flow
            val suspended = COROUTINE_SUSPENDED
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
            } else {
                val flag = createFlag(result.value, false)
                flow=null
                label=1
                if ((flowIntric!!::emit as (Any?, Continuation<Any?>) -> Any?)(flag, this) === suspended) return suspended
            }
            Unit
        }
        10 -> {
            val flowIntric = flow
            val suspended = COROUTINE_SUSPENDED
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
            } else {
                val flag = createFlag(result.value, false)
                flow=null
                label=1
                if ((flowIntric!!::emit as (Any?, Continuation<Any?>) -> Any?)(flag, this) === suspended) return suspended
            }
            Unit
        }
        11 -> {
            val flowIntric = flow
            val suspended = COROUTINE_SUSPENDED
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
            } else {
                val flag = createFlag(result.value, false)
                flow=null
                label=1
                if ((flowIntric!!::emit as (Any?, Continuation<Any?>) -> Any?)(flag, this) === suspended) return suspended
            }
            Unit
        }
        12 -> {
            val flowIntric = flow
            val suspended = COROUTINE_SUSPENDED
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
            } else {
                val flag = createFlag(result.value, false)
                flow=null
                label=1
                if ((flowIntric!!::emit as (Any?, Continuation<Any?>) -> Any?)(flag, this) === suspended) return suspended
            }
            Unit
        }
        13 -> {
            val flowIntric = flow
            val suspended = COROUTINE_SUSPENDED
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
            } else {
                val flag = createFlag(result.value, false)
                flow=null
                label=1
                if ((flowIntric!!::emit as (Any?, Continuation<Any?>) -> Any?)(flag, this) === suspended) return suspended
            }
            Unit
        }
        14 -> {
            val flowIntric = flow
            val suspended = COROUTINE_SUSPENDED
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
            } else {
                val flag = createFlag(result.value, false)
                flow=null
                label=1
                // No locking guards label or flow. An instance is expected to be driven by one
                // start followed by at most one resumption, in that order.
                if ((flowIntric!!::emit as (Any?, Continuation<Any?>) -> Any?)(flag, this) === suspended) return suspended
            }
            Unit
        }
        15 -> {
            val flowIntric = flow
            val suspended = COROUTINE_SUSPENDED
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
            } else {
                val flag = createFlag(result.value, false)
                flow=null
                label=1
                if ((flowIntric!!::emit as (Any?, Continuation<Any?>) -> Any?)(flag, this) === suspended) return suspended
            }
            Unit
        }
        16 -> {
            val flowIntric = flow
            val suspended = COROUTINE_SUSPENDED
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
            } else {
                val flag = createFlag(result.value, false)
                flow=null
                label=1
                if ((flowIntric!!::emit as (Any?, Continuation<Any?>) -> Any?)(flag, this) === suspended) return suspended
            }
            Unit
        }
        17 -> {
            val flowIntric = flow
            val suspended = COROUTINE_SUSPENDED
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
            } else {
                val flag = createFlag(result.value, false)
                flow=null
                label=1
                if ((flowIntric!!::emit as (Any?, Continuation<Any?>) -> Any?)(flag, this) === suspended) return suspended
            }
            Unit
        }
        18 -> {
            val flowIntric = flow
            val suspended = COROUTINE_SUSPENDED
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
            } else {
                val flag = createFlag(result.value, false)
                flow=null
                label=1
                if ((flowIntric!!::emit as (Any?, Continuation<Any?>) -> Any?)(flag, this) === suspended) return suspended
            }
            Unit
        }
        19 -> {
            val flowIntric = flow
            val suspended = COROUTINE_SUSPENDED
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
            } else {
                val flag = createFlag(result.value, false)
                flow=null
                label=1
                if ((flowIntric!!::emit as (Any?, Continuation<Any?>) -> Any?)(flag, this) === suspended) return suspended
            }
            Unit
        }
        20 -> {
            val flowIntric = flow
            val suspended = COROUTINE_SUSPENDED
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
            } else {
                val flag = createFlag(result.value, false)
                flow=null
                label=1
                if ((flowIntric!!::emit as (Any?, Continuation<Any?>) -> Any?)(flag, this) === suspended) return suspended
            }
            Unit
        }
        21 -> {
            val flowIntric = flow
            val suspended = COROUTINE_SUSPENDED
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
            } else {
                val flag = createFlag(result.value, false)
                flow=null
                label=1
                // Returning the sentinel unwinds the whole call chain back through invoke. The
                // instance then waits for the collector to call its resumeWith.
                if ((flowIntric!!::emit as (Any?, Continuation<Any?>) -> Any?)(flag, this) === suspended) return suspended
            }
            Unit
        }
        22 -> {
            val flowIntric = flow
            val suspended = COROUTINE_SUSPENDED
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
            } else {
                val flag = createFlag(result.value, false)
                flow=null
                label=1
                if ((flowIntric!!::emit as (Any?, Continuation<Any?>) -> Any?)(flag, this) === suspended) return suspended
            }
            Unit
        }
        23 -> {
            val flowIntric = flow
            val suspended = COROUTINE_SUSPENDED
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
            } else {
                val flag = createFlag(result.value, false)
                flow=null
                label=1
                if ((flowIntric!!::emit as (Any?, Continuation<Any?>) -> Any?)(flag, this) === suspended) return suspended
            }
            Unit
        }
        24 -> {
            val flowIntric = flow
            val suspended = COROUTINE_SUSPENDED
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
            } else {
                val flag = createFlag(result.value, false)
                flow=null
                label=1
                if ((flowIntric!!::emit as (Any?, Continuation<Any?>) -> Any?)(flag, this) === suspended) return suspended
            }
            Unit
        }
        25 -> {
            val flowIntric = flow
            val suspended = COROUTINE_SUSPENDED
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
            } else {
                val flag = createFlag(result.value, false)
                flow=null
                label=1
                if ((flowIntric!!::emit as (Any?, Continuation<Any?>) -> Any?)(flag, this) === suspended) return suspended
            }
            Unit
        }
        26 -> {
            val flowIntric = flow
            val suspended = COROUTINE_SUSPENDED
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
            } else {
                val flag = createFlag(result.value, false)
                flow=null
                label=1
                if ((flowIntric!!::emit as (Any?, Continuation<Any?>) -> Any?)(flag, this) === suspended) return suspended
            }
            Unit
        }
        27 -> {
            val flowIntric = flow
            val suspended = COROUTINE_SUSPENDED
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
            } else {
                val flag = createFlag(result.value, false)
                flow=null
                label=1
                if ((flowIntric!!::emit as (Any?, Continuation<Any?>) -> Any?)(flag, this) === suspended) return suspended
            }
            Unit
        }
        28 -> {
            val flowIntric = flow
            val suspended = COROUTINE_SUSPENDED
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
            } else {
                val flag = createFlag(result.value, false)
                flow=null
                label=1
                if ((flowIntric!!::emit as (Any?, Continuation<Any?>) -> Any?)(flag, this) === suspended) return suspended
            }
            Unit
        }
        else -> {
            // This branch serves caseIndex 29, which is the only value invoke produces outside 0
            // through 28. Any other index given to the constructor also lands here.
            val flowIntric = flow
            val suspended = COROUTINE_SUSPENDED
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
            } else {
                // As in every branch, createFlag is called with the raw result value and false,
                // and its return value is emitted unchanged.
                val flag = createFlag(result.value, false)
                flow=null
                label=1
                // If emit suspends, the sentinel is returned and this instance remains referenced
                // by the collector until it resumes it. Otherwise control falls through to Unit in
                // this same call.
                if ((flowIntric!!::emit as (Any?, Continuation<Any?>) -> Any?)(flag, this) === suspended) return suspended
            }
            // Unit is the only non-sentinel value this method returns. Every failure leaves it by
            // throwing instead.
            Unit
        }
    }
    }
}
