/*
 * Runs a side action on each value collected from a flow and then passes the value on to the next
 * collector unchanged. The type code picks which events or messages trigger the action and which
 * part of them it receives. Values that don't match still go downstream, only without the action.
 */
package app.flow4

import app.event.DetailedValueEvent
import app.event.FlowEvent
import app.event.StatusEvent
import app.event.ValueEvent
import app.message.Command
import app.message.CommandMessage
import app.message.Message
import app.message.ValueMessage
import app.model.Detail
import app.model.Status
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector que, según [type], ejecuta [action] sobre la parte correspondiente de cada
 * valor recibido y después lo reenvía sin cambios al recolector [downstream].
 */
@Suppress("UNCHECKED_CAST")
class TransformingCollector : FlowCollector<Any?> {

    val type: Int
    /**
     * Typed as Any so it can hold either a one-argument or a two-argument lambda; emit casts it to
     * the shape its branch expects.
     */
    val action: Any
    val downstream: FlowCollector<Any?>

    constructor(
        downstream: FlowCollector<Any?>,
        action: suspend (Any?) -> Unit,
        type: Int,
    ) {
        this.type = type
        this.action = action
        this.downstream = downstream
    }

    /**
     * Fixes type to 2 because branch 2 is the only one that calls action with two arguments, the
     * value and the detail.
     */
    constructor(
        downstream: FlowCollector<Any?>,
        action: suspend (Any?, Any?) -> Unit,
    ) {
        this.type = 2
        this.action = action
        this.downstream = downstream
    }

    /**
     * The action finishes before downstream.emit is called, so if the action throws, the value is
     * never forwarded.
     */
    override suspend fun emit(value: Any?) {
        when (type) {
            // In branches 0 to 4, a null value passes the nullable cast, fails the is check, and
            // is forwarded without calling the action.
            0 -> {
                val event = value as FlowEvent?
                if (event is StatusEvent) {
                    (action as suspend (Status) -> Unit)(event.status)
                }
                downstream.emit(event)
            }
            1 -> {
                val event = value as FlowEvent?
                if (event is ValueEvent) {
                    (action as suspend (Any?) -> Unit)(event.value)
                }
                downstream.emit(event)
            }
            2 -> {
                val event = value as FlowEvent?
                if (event is DetailedValueEvent) {
                    (action as suspend (Any?, Detail) -> Unit)(event.value, event.detail)
                }
                downstream.emit(event)
            }
            3 -> {
                val message = value as Message?
                if (message is CommandMessage) {
                    (action as suspend (Command) -> Unit)(message.command)
                }
                downstream.emit(message)
            }
            4 -> {
                val message = value as Message?
                if (message is ValueMessage) {
                    (action as suspend (Any?) -> Unit)(message.value)
                }
                downstream.emit(message)
            }
            else -> {
                // Cualquier otro tipo: la acción recibe el valor completo.
                (action as suspend (Any?) -> Unit)(value)
                downstream.emit(value)
            }
        }
    }
}
