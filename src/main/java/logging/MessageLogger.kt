package logging

/** Logs messages and errors. */
interface MessageLogger {
    fun log(message: String)

    fun logError(cause: Throwable)
}
