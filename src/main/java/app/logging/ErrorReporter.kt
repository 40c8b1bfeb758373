package app.logging

import app.flow4.EventBus

/** Hands a screen's failure to crash reporting at the given level. */
object ErrorReporter {
    fun report(error: EventBus, level: (Any?) -> Any?) {
        error.dispatchEvent(level)
    }
}
