package app.comments

/** The comment screens' shared numbers. */
object Constants {
    /** The scroll direction AllCommentsFragment asks its comment list about. */
    const val ZERO = 0
}
