package result

/**
 * args takes any payload; status is nullable, so a success may carry none.
 */
data class Success(val args: Any, val status: ErrorDetail?): Result
