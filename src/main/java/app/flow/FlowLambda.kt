package app.flow

import app.util11.CommonUtils
import gw0.Function3
import tt.throwOnFailure
import vv0.Continuation
import coroutines.flow.FlowCollector
import app.coroutine.start.CoroutineSingletons
import app.coroutines.internal.SuspendLambda

class FlowLambda(arity: Int, completion: Continuation<Any?>?, val caseIndex: Int) :
  SuspendLambda(arity, completion),
  Function3<FlowCollector<Any?>, Throwable?, Continuation<Any?>, Any?> {

  var label = 0
  var collector: FlowCollector<Any?>? = null

  override operator fun invoke(collector: FlowCollector<Any?>, throwable: Throwable?, completion: Continuation<Any?>): Any? {
    // A fresh instance per call keeps label and collector from being shared between invocations.
    val emitter = FlowLambda(3, completion, caseIndex)
    emitter.collector = collector
    return emitter.invokeSuspend(Unit)
  }

  // Emits the value built from the result once; label tracks where to resume.
  override fun invokeSuspend(result: Any?): Any? {
    val collector = this.collector
    val suspend: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
    when (label) {
      0 -> {
        val value = CommonUtils.createFlag(result, false)
        this.collector = null
        // Set before emit so that resuming after a suspended emit reaches the result check instead
        // of emitting again.
        label = 1
        if (collector!!.emit(value, this) === suspend) {
          return suspend
        }
      }
      1 -> {
        // Rethrows a failure delivered on resume.
        throwOnFailure(result)
      }
      else -> {
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }
    }
    return Unit
  }
}
