package result

/** An answer whose status asks for a retry or another action; the body is kept with the status. */
data class RetryResult<out T>(val data: T, val error: ErrorDetail) : ApiResult<T> {
    /** The status that asks for the retry, under the name the repositories' mappers read it by. */
    val retry: ErrorDetail get() = error
    val value: T get() = data
    val warning: ErrorDetail get() = error
    val handler: ErrorDetail get() = error
    val message: ErrorDetail get() = error
}
