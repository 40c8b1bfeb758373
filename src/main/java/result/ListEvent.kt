package result

/** One error that a request answered with: its code and its message. */
data class ListEvent(val code: Int, val message: String?)
