package app.result

/**
 * The outcome of a repository call as the screens' loads receive it: the answer, an answer with a
 * warning message, a failure, or the load still running.
 */
sealed interface NetworkResult<out T>

/** The call's answer. */
data class SuccessResult<out T>(val data: T) : NetworkResult<T>

/** An answer that came with a message for the user. */
data class PartialResult<out T>(val data: T, val message: String?) : NetworkResult<T>

/** The call failed; [message] says why, where the server told. */
data class ErrorResult(val message: String?) : NetworkResult<Nothing>

/** The call has not answered yet. */
data object LoadingResult : NetworkResult<Nothing>
