package app.event

import app.model.Status

/** An event that carries a [status] (app.flow4.TransformingCollector type 0). */
data class StatusEvent(val status: Status) : FlowEvent
