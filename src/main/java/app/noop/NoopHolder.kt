package app.noop

/** A binding of the graph that holds nothing in this build. */
class NoopHolder
