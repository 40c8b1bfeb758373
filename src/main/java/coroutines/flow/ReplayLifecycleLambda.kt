/*
 * Maps an observer count to lifecycle commands for a replaying share. invoke builds a fresh
 * instance for every call, stores the collector and count, and runs invokeSuspend. A positive
 * count emits START at once. Otherwise STOP follows a zero delay, and STOP_AND_RESET_REPLAY_CACHE
 * follows a Long.MAX_VALUE delay.
 */
package coroutines.flow

import kotlin.coroutines.Continuation
import app.coroutines.internal.LambdaBase
import app.coroutines.CoroutineRunner

class ReplayLifecycleLambda(
    private val source: ReplaySource,
    completion: Continuation<Any?>?,
) : LambdaBase(3, completion), Function3<FlowCollector<Any?>, Int, Continuation<Any?>, Any?> {
    private var activeState: FlowCollector<Any?>? = null
    private var index: Int = 0

    override operator fun invoke(
        collector: FlowCollector<Any?>,
        index: Int,
        continuation: Continuation<Any?>,
    ): Any? {
        // A new instance per call keeps concurrent invocations from sharing activeState and index.
        val lambda = ReplayLifecycleLambda(source, continuation)
        lambda.activeState = collector
        lambda.index = index
        return lambda.invokeSuspend(Unit)
    }

    override fun invokeSuspend(state: Any?): Any? {
        val collector = activeState!!
        val observerCount = index
        // With observers present start at once; otherwise stop, then reset the replay cache after the delay.
        if (observerCount > 0) {
            collector.emit(HomeViewModel.START)
            return Unit
        }
        CoroutineRunner.delay(0L)
        collector.emit(HomeViewModel.STOP)
        CoroutineRunner.delay(Long.MAX_VALUE)
        collector.emit(HomeViewModel.STOP_AND_RESET_REPLAY_CACHE)
        return Unit
    }
}
