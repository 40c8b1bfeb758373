/*
 * A hand-written two-state suspend lambda that receives a FlowCollector and emits one value
 * produced by createFlag. invoke builds a fresh copy through create, which stores the collector,
 * and then runs state 0 with a successful Unit result. State 0 clears the collector, advances
 * label to 1 and emits. If emit suspends, the later resume enters state 1, which only rethrows a
 * failed result before returning Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.flow

import app.util11.createFlag
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.flow.FlowCollector

class CollectorSuspendLambda(arity: Int, completion: Continuation<*>?, @JvmField val stateIndex: Int,) :
    SuspendLambda(arity, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    @JvmField
    var collector: Any? = null
    @JvmField
    var label = 0

    /**
     * 创建携带 collector 的新实例；0..28 以外的序号都归为 29
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        // stateIndex is clamped to the range 0..29. For example, 5 stays 5, while 40 or -1 become
        // 29.
        val coroutine = CollectorSuspendLambda(2, completion, if (stateIndex in 0..28) stateIndex else 29)
        coroutine.collector = value
        return coroutine as Continuation<Any?>
    }

    /**
     * 创建新实例并以 Unit 启动
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val p1 = p1 as FlowCollector<Any?>
        val p2 = p2 as Continuation<Unit>

        return (create(p1, p2) as CollectorSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // 恢复时 collector 已被置空
        val collector = this.collector as FlowCollector<Any?>?
        when (label) {

            0 -> {
                val flag = createFlag(result.value, true)

                // 释放对 collector 的引用并进入下一状态
                this.collector = null
                // The label is set before emit so that a resume after suspension enters state 1
                // rather than emitting again.
                this.label = 1

                // emit 挂起时直接返回挂起标记
                val emit = collector!!::emit as (Any?, Continuation<Any?>) -> Any?
                if (emit(flag, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }

            1 -> {
                // 恢复时若结果为失败则抛出异常
                result.throwOnFailure()
            }
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
