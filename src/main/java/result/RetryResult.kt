package result

/** An answer whose status asks for a retry or another action; the body is kept with the status. */
data class RetryResult<out T>(val data: T, val error: ErrorDetail) : ApiResult<T>
