package monitoring

/** Crash reporting of the store's services: takes the errors the app catches as non-fatal. */
fun interface CrashKit {
    fun logException(throwable: Throwable)
}
