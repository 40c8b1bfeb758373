package app.event

/** An event that carries a [value] (app.flow4.TransformingCollector type 1). */
data class ValueEvent(val value: Any?) : FlowEvent
