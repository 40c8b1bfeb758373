package app.event

/** A value of a load's event flow, as app.flow4.TransformingCollector (types 0 to 2) reads it. */
interface FlowEvent
