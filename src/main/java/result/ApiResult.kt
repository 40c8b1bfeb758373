package result

/**
 * The outcome of an API call: [Success] with the body, [RetryResult] with the body and the status
 * that asks for a retry or an action, [ApiFailure] for an error status in the answer, [Failure]
 * when the call itself failed.
 */
sealed interface ApiResult<out T>
