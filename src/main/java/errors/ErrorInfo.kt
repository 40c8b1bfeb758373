package errors

/** An error with its message and a code (DiffCallbackDispatcher's Koin definitions throw it with code 0 when no Android context is registered). */
class ErrorInfo(message: String, val code: Int) : Exception(message)
