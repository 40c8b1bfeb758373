package app.message

/** A message that carries a [value] (app.flow4.TransformingCollector type 4). */
data class ValueMessage(val value: Any?) : Message
