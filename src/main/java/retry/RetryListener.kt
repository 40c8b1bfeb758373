package retry

/** A screen's retry button after a failed load. */
interface RetryListener {
    fun onRetry()
}
