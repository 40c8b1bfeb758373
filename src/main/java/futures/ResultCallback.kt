package futures

/** Hears how a future ended: its value, or why it failed. */
interface ResultCallback {
    fun onSuccess(obj: Any?)

    fun onFailure(e: Throwable)
}
