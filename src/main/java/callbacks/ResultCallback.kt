package callbacks

/** Hears that a task failed. */
interface ResultCallback<T> {
    fun onFailure(e: Throwable)
}
