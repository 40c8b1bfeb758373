package app.message

/** A message that carries a [command] (app.flow4.TransformingCollector type 3). */
data class CommandMessage(val command: Command) : Message
