package app.auth3

/** A login finished on a screen not opened for a result; the screen goes on to the account. */
object LoginCompleted : SetResult
