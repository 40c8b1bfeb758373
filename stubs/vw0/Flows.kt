// Stand-ins for kotlinx.coroutines' flow operators under the shrinker's names, as the app's
// decompiled code builds them: s_2 the merged onStart/onCompletion flow (an action first starts the
// flow, a flow first completes with the action), q_2 the catch flow, k_2 the flow builder and p0_2 the
// MutableSharedFlow and emitAll functions. Each hands on to kotlinx.coroutines.
@file:Suppress("UNCHECKED_CAST", "ClassName")

package vw0

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class s_2(first: Any?, second: Any?) : Flow<Any?> {
    private val flow: Flow<Any?> =
        if (first is Flow<*>) {
            (first as Flow<Any?>).onCompletion(second as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
        } else {
            (second as Flow<Any?>).onStart(first as suspend FlowCollector<Any?>.() -> Unit)
        }

    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(collector)
}

class q_2(upstream: Any?, action: Any?) : Flow<Any?> {
    private val flow: Flow<Any?> =
        (upstream as Flow<Any?>).catch(action as suspend FlowCollector<Any?>.(Throwable) -> Unit)

    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(collector)
}

class k_2(block: Any?) : Flow<Any?> {
    private val flow: Flow<Any?> = flow(block as suspend FlowCollector<Any?>.() -> Unit)

    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(collector)
}

object p0_2 {
    /** MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow); a set bit of [defaults] takes that argument's default. */
    @JvmStatic
    fun b(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow?, defaults: Int): MutableSharedFlow<Any?> =
        MutableSharedFlow(
            if (defaults and 1 != 0) 0 else replay,
            if (defaults and 2 != 0) 0 else extraBufferCapacity,
            if (defaults and 4 != 0 || onBufferOverflow == null) BufferOverflow.SUSPEND else onBufferOverflow
        )

    /** Sends every element of [channel] to [collector]; [consume] cancels the channel at the end. */
    suspend fun k(collector: FlowCollector<Any?>, channel: ReceiveChannel<Any?>, consume: Boolean) {
        if (consume) {
            collector.emitAll(channel)
        } else {
            for (element in channel) collector.emit(element)
        }
    }
}
