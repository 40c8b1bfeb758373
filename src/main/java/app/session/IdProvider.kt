package app.session

/** The id that a load asks for, read when the load is built (ActionDispatcher kind 18: the selected super app). */
fun interface IdProvider {
    fun currentId(): Long
}
