package app.flow4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Extensión que recolecta [flow] mediante un [TransformingCollector] del [type] indicado,
 * que llama a [block] y reenvía cada valor a este recolector.
 */
suspend fun FlowCollector<Any?>.collectTransform(
    type: Int,
    flow: Flow<Any?>,
    block: suspend (Any?) -> Unit,
) {
    // Each value goes to block first, then to this receiver; type picks what block gets.
    flow.collect(TransformingCollector(this, block, type))
}
