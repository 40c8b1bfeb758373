package lookup

import app.misc.HolderAdapter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The load of [HolderAdapter.observeKey] (its flow's body): the holder's loader, its second value,
 * is asked for [key] and its answer is emitted. The form of its caller: the compiled lambda's
 * completion and kind.
 */
class LoadByKeyBlock(
    private val holder: HolderAdapter,
    private val key: String,
    completion: Continuation<Any?>?,
    val kind: Int
) : suspend (FlowCollector<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit((holder.secondary as suspend (String) -> Any?).invoke(key))
    }
}
