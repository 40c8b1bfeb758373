/*
 * A suspend lambda, written out by hand, that takes a flow collector and a throwable and emits one
 * value built from its resume result. invoke makes a fresh instance bound to the collector and
 * starts it. invokeSuspend is a two-state machine: label 0 emits, and label 1 resumes after a
 * suspended emit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.flow

import app.util11.CommonUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.flow.FlowCollector

class FlowLambda(arity: Int, completion: Continuation<Any?>?, val caseIndex: Int) :
  SuspendLambda(arity, completion),
  Function3<FlowCollector<Any?>, Throwable?, Continuation<Any?>, Any?> {

  var label = 0
  var collector: FlowCollector<Any?>? = null

  /**
   * Each call gets its own instance, so label and collector never carry over between invocations;
   * only caseIndex is copied across.
   */
  override operator fun invoke(collector: FlowCollector<Any?>, throwable: Throwable?, completion: Continuation<Any?>): Any? {
    val emitter = FlowLambda(3, completion, caseIndex)
    emitter.collector = collector
    return emitter.invokeSuspend(Result.success(Unit))
  }

  // Emits the value built from the result once; label tracks where to resume.
  override fun invokeSuspend(result: Result<Any?>): Any? {
    val collector = this.collector
    val suspend: Any? = COROUTINE_SUSPENDED
    when (label) {
      0 -> {
        val value = CommonUtils.createFlag(result.value, false)
        this.collector = null
        label = 1
        // emit suspends, so it is called through its reference with this lambda as the continuation
        val emit = collector!!::emit as (Any?, Continuation<Any?>) -> Any?
        if (emit(value, this) === suspend) {
          return suspend
        }
      }
      // Reached on resume after a suspended emit: rethrows any failure, and otherwise finishes
      // with Unit.
      1 -> {
        result.throwOnFailure()
      }
      else -> {
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }
    }
    return Unit
  }
}
