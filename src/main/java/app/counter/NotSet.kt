package app.counter

/** The value of a [app.pair.Pair2] slot that was never given one. */
object NotSet
