package result

/**
 * data takes the payload; status is nullable, so a success may carry none.
 */
data class Success<out T>(val data: T, val status: ErrorDetail? = null) : ApiResult<T>, UiEffect {
    /** The payload, as the product list loads read it. */
    val value: T get() = data
}
