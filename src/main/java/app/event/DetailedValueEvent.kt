package app.event

import app.model.Detail

/** An event that carries a [value] with its [detail] (app.flow4.TransformingCollector type 2). */
data class DetailedValueEvent(val value: Any?, val detail: Detail) : FlowEvent
