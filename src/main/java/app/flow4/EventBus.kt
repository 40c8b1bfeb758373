package app.flow4

import app.events.EventEmitter

/**
 * A failure in the screen whose fragment tag is [tag] (empty when the fragment has none), such as a
 * flow collection that threw. It is handed to a logger and reported as a non-fatal error.
 */
open class EventBus(val tag: String) : RuntimeException("Failure in screen '$tag'") {

    fun dispatchEvent(logger: (Any?) -> Any?) {
        logger(EventEmitter(this))
    }

    companion object {
        @JvmStatic
        fun dispatchEvent(event: EventBus, logger: (Any?) -> Any?) = event.dispatchEvent(logger)

        @JvmStatic
        fun post(event: EventBus, logger: (Any?) -> Any?) = event.dispatchEvent(logger)
    }
}
