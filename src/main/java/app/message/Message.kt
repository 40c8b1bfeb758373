package app.message

/** A value of a message flow, as app.flow4.TransformingCollector (types 3 and 4) reads it. */
interface Message
