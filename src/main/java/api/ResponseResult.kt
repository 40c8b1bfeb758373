package api

import result.FormResult
import result.LoadingMode
import retrofit2.Response

/**
 * One Retrofit call as an [ApiResult]: [answer] of its body when it succeeds, else a [Failure] that
 * says [what] failed.
 */
suspend fun <T> responseResult(what: String, answer: suspend (T) -> Any?, request: suspend () -> Response<out T>): ApiResult = try {
    val response = request()
    val body = response.body()
    if (response.isSuccessful && body != null) SuccessResult(answer(body))
    else failureResult(IllegalStateException("$what failed: HTTP ${response.code()}"))
} catch (e: Exception) {
    failureResult(e)
}

/** One Retrofit call as an [ApiResult] that holds its body as it came. */
suspend fun responseResult(what: String, request: suspend () -> Response<*>): ApiResult = responseResult(what, { it }, request)

/** A failure shown on the screen's content, with the exception's text as its one form error. */
fun failureResult(e: Exception) = Failure(LoadingMode.Content, e, listOf(FormResult("UNKNOWN", e.toString())))
