package app.flow4

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow as k_2

/**
 * Extensión que recolecta [flow] y llama a [block] con el valor y el detalle de cada
 * [app.event.DetailedValueEvent] antes de reenviarlo a este recolector.
 */
suspend fun FlowCollector<Any?>.transformFlow(
    flow: k_2<Any?>,
    block: suspend (Any?, Any?) -> Unit,
) {
    // A two-argument block selects type 2: value and detail of each DetailedValueEvent.
    flow.collect(TransformingCollector(this, block))
}

/**
 * Extensión que recolecta [flow] y llama a [block] con el comando de cada
 * [app.message.CommandMessage] antes de reenviarlo a este recolector.
 */
suspend fun FlowCollector<Any?>.transformCommands(
    flow: k_2<Any?>,
    block: suspend (Any?) -> Unit,
) {
    // Type 3 passes the command of each CommandMessage; other values are forwarded untouched.
    flow.collect(TransformingCollector(this, block, 3))
}
