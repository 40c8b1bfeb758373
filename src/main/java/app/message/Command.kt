package app.message

/** The command that a [CommandMessage] carries. */
interface Command
