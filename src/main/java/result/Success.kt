package result

/**
 * data takes the payload; status is nullable, so a success may carry none.
 */
data class Success<out T>(val data: T, val status: ErrorDetail? = null) : ApiResult<T>, UiEffect
