package callbacks

/** Told how a future ended: its value, or why it failed. */
interface FutureResultCallback<T> {
    fun onSuccess(result: T)

    fun onFailure(th: Throwable)
}
